/*
 * Builds Swing components that share the Arial 12 fonts from CL_Constants. Every factory goes
 * through create, which sets the font and, for a positive width, fixes the preferred width. In
 * that case the height stays the one the component computes for its new font. For example,
 * createLabel120 yields a label 120 pixels wide and as tall as its text.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTextField;

/***************************************************************************************************************************************************************************
 * Fabrique de composants : le nombre dans le nom est la largeur, B le gras
 * 
 **************************************************************************************************************************************************************************/
public class CL_AWT implements CL_Constants {


	public static JMenu createMenu12(final String _sText) {
		return create(new JMenu(_sText), FONT_ARIAL_PLAIN_12, 0);
	}

	/**
	 * JMenu.add(Action) returns the menu item it created for the action. That item is styled in
	 * place, and the return value is not passed on.
	 */
	public static void createMenuItem12(final JMenu _menu, final Action _action) {
		create(_menu.add(_action), FONT_ARIAL_PLAIN_12, 0);
	}

	/**
	 * Reducing the margins to 2 pixels on each side leaves more of the 60-pixel width for the
	 * text.
	 */
	public static JButton createButton60(final String _sText) {
		final JButton button = create(new JButton(_sText), FONT_ARIAL_PLAIN_12, 60);
		button.setMargin(new Insets(2, 2, 2, 2));
		return button;
	}

	public static JButton createButton120(final String _sText) {
		return create(new JButton(_sText), FONT_ARIAL_PLAIN_12, 120);
	}

	/**
	 * The listener is added after sizing, so the button's look is the same as the one-argument
	 * overload's.
	 */
	public static JButton createButton120(final ActionListener _listener, final String _sText) {
		final JButton button = createButton120(_sText);
		button.addActionListener(_listener);
		return button;
	}

	public static JLabel createLabel(final String _sText) {
		return create(new JLabel(_sText), FONT_ARIAL_PLAIN_12, 0);
	}

	public static JLabel createLabelB(final String _sText) {
		return create(new JLabel(_sText), FONT_ARIAL_BOLD_12, 0);
	}

	public static JLabel createLabel120(final String _sText) {
		return create(new JLabel(_sText), FONT_ARIAL_PLAIN_12, 120);
	}

	public static JLabel createLabel450B(final String _sText) {
		return create(new JLabel(_sText), FONT_ARIAL_BOLD_12, 450);
	}

	public static JTextField createTextField300() {
		return create(new JTextField(), FONT_ARIAL_PLAIN_12, 300);
	}

	public static JComboBox createCombo120() {
		return create(new JComboBox(), FONT_ARIAL_PLAIN_12, 120);
	}

	public static JComboBox createCombo120(final String[] _items) {
		return create(new JComboBox(_items), FONT_ARIAL_PLAIN_12, 120);
	}

	/* Font, and preferred width where it is not 0 */
	private static <T extends JComponent> T create(final T _component, final Font _font, final int _iWidth) {
		// The font must be set before getPreferredSize is read. Otherwise the kept height would
		// belong to the old font.
		_component.setFont(_font);
		// A width of 0 or less leaves the preferred size entirely to the component, as for menus
		// and plain labels.
		if (_iWidth > 0)
			_component.setPreferredSize(new Dimension(_iWidth, _component.getPreferredSize().height));
		return _component;
	}

}
