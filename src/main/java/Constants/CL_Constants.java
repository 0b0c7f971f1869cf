/*
 * Shared constants that a class picks up by implementing this interface, as the dialogs below do,
 * so names such as FONT_ARIAL_PLAIN_12, VERSION and SOFTWARE can be used without qualification. It
 * holds the version and product strings, preset Font objects, a set of SimpleDateFormat patterns
 * and a group of key strings.
 */
package Constants;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Constants of the application
 */
public interface CL_Constants {

    /**
     * application version
     */
    public final static String VERSION  = "2013.0.0";
    /**
     * Used as the title of the confirmation message shown by CL_StyleLangDialog after saving.
     */
    public final static String SOFTWARE = "SoundRecorder";

    /**
     * fonts types
     */
    public final static Font FONT_ARIAL_PLAIN_11 = new Font("Arial Unicode MS", Font.PLAIN, 11);
    /**
     * Each Font is created once, when the interface is initialized; if no font named "Arial
     * Unicode MS" is installed, AWT falls back to its default logical font instead of failing.
     */
    public final static Font FONT_ARIAL_PLAIN_12 = new Font("Arial Unicode MS", Font.PLAIN, 12);
    public final static Font FONT_ARIAL_PLAIN_14 = new Font("Arial Unicode MS", Font.PLAIN, 14);
    public final static Font FONT_ARIAL_PLAIN_16 = new Font("Arial Unicode MS", Font.PLAIN, 16);

    public final static Font FONT_ARIAL_BOLD_11 = new Font("Arial Unicode MS", Font.BOLD, 11);
    public final static Font FONT_ARIAL_BOLD_12 = new Font("Arial Unicode MS", Font.BOLD, 12);
    public final static Font FONT_ARIAL_BOLD_14 = new Font("Arial Unicode MS", Font.BOLD, 14);
    public final static Font FONT_ARIAL_BOLD_16 = new Font("Arial Unicode MS", Font.BOLD, 16);
    public final static Font FONT_ARIAL_BOLD_18 = new Font("Arial Unicode MS", Font.BOLD, 18);

    public final static Font FONT_ARIAL_BOLD_20 = new Font("Arial Unicode MS", Font.BOLD, 20);
    public final static Font FONT_ARIAL_BOLD_24 = new Font("Arial Unicode MS", Font.BOLD, 24);

    /**
     * The only monospaced font in the set; it is plain at size 12.
     */
    public final static Font FONT_COURIER_PLAIN_12 = new Font("Courier", Font.PLAIN, 12);


    
    /**
     * date formats
     */
    public final static DateFormat DATEFORMATHHmm = new SimpleDateFormat ("HH:mm");
    /**
     * HH is the 24-hour field (00 to 23), so these two formats never carry an AM/PM marker.
     */
    public final static DateFormat DATEFORMATHHmmss = new SimpleDateFormat ("HH:mm:ss");

	public final static DateFormat DATEFORMATMMyyyy = new SimpleDateFormat ("MMyyyy");

	public final static DateFormat DATEFORMATyyyyMMdd = new SimpleDateFormat ("yyyyMMdd");
    /**
     * The day digits come before the month digits, unlike DATEFORMATyyyyMMdd, so the two give
     * different strings for the same day unless day and month are equal.
     */
    public final static DateFormat DATEFORMATyyyyddMM = new SimpleDateFormat ("yyyyddMM");
    
    /**
     * MM/dd and dd/MM differ only in field order; parsing with the wrong one swaps day and month,
     * and SimpleDateFormat is lenient by default, so a day above 12 read as a month rolls forward
     * into a later year instead of failing.
     */
    public final static DateFormat DATEFORMATMMddyyyy = new SimpleDateFormat ("MM/dd/yyyy");
	public final static DateFormat DATEFORMATddMMyyyy = new SimpleDateFormat ("dd/MM/yyyy");

	public final static DateFormat DATEFORMATMMddyyyyHHmm = new SimpleDateFormat ("MM/dd/yyyy HH:mm");
    public final static DateFormat DATEFORMATddMMyyyyHHmm = new SimpleDateFormat ("dd/MM/yyyy HH:mm");

	public final static DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat ("MM/dd/yyyy HH:mm:ss");
    public final static DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");

	public final static DateFormat DATEFORMATyyyyMMddHHmm = new SimpleDateFormat ("yyyyMMddHHmm");
    public final static DateFormat DATEFORMATyyyyddMMHHmm = new SimpleDateFormat ("yyyyddMMHHmm");

    /**
     * Fixed-width digits with no separators, largest unit first, so strings from this format sort
     * in time order.
     */
    public final static DateFormat DATEFORMATyyyyMMddHHmmss = new SimpleDateFormat ("yyyyMMddHHmmss");
    public final static DateFormat DATEFORMATyyyyddMMHHmmss = new SimpleDateFormat ("yyyyddMMHHmmss");



	public final static String KEY = "SPKEY";
	public final static String YEARKEY = "SPYEARKEY";
	public final static String OKKEY = "SPOKKEY";
	public final static String NAMEKEY = "SPNAMEKEY";
	public final static String LICENCEKEY = "SPLICENCEKEY";
	public final static String PIRATEKEY = "SPPIRATEKEY";
	public final static String DECLAREDKEY = "SPDECLAREDKEY";
}
