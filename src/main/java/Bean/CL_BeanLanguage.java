package Bean;

/**
 * Holds one language entry. The dialogs use the index as the combo position matching the selectAll
 * order, show the country in the combo, and store the code as the LANG parameter.
 */
public class CL_BeanLanguage {

    /**
     * Attributes
     */
    private int m_iIndex = 0;
    private String m_sEncoding = null;
    private String m_sCode = null;
    private String m_sCountry = null;

    /**
     * Gets a value for index.
     */
    public int getIndex() {

        return m_iIndex;
    }    

    /**
     * Gets a value for encoding.
     */
    public String getEncoding() {
    
        return m_sEncoding;
    }

    /**
     * Gets a value for code.
     */
    public String getCode() {
    
        return m_sCode;
    }

    /**
     * Gets a value for country.
     */
    public String getCountry() {
    
        return m_sCountry;
    }

    /**
     * Sets a value for index.
     */
    public void setIndex(int _iIndex) {
    
        m_iIndex = _iIndex;
    }    

    /**
     * Sets a value for encoding.
     */
    public void setEncoding(String _sEncoding) {
    
        m_sEncoding = _sEncoding;
    }

    /**
     * Sets a value for code.
     */
    public void setCode(String _sCode) {
    
        m_sCode = _sCode;
    }

    /**
     * Sets a value for country.
     */
    public void setCountry(String _sCountry) {
    
        m_sCountry = _sCountry;
    }
}
