/*
 * Holds the look shared by every class that implements it, as RootCanvas, RootLabel and RootPanel
 * do: system colours, a five-colour palette, the default font and per-locale label bundles, all
 * read as constants.
 */
package caldaren.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.util.ListResourceBundle;
import java.util.Locale;

import unnamed.LabelsBundle_us;

public interface InterfaceProperties {
	
	Color control = SystemColor.control;
	Color controlHighlight = SystemColor.controlHighlight;
	Color controlLtHighlight = SystemColor.controlLtHighlight;
	Color controlShadow = SystemColor.controlShadow;
	Color controlText = SystemColor.controlText;
	Color textInactiveText = SystemColor.textInactiveText;
	Color activeCaption = SystemColor.activeCaption;
	Color activeCaptionText = SystemColor.activeCaptionText;
	
	Color[] rootColor = new Color[] { 
		new Color(255,0,0),
		new Color(0,0,255), 
		new Color(0,128,0), 
		new Color(255,153,0),
		new Color(255,0,255) 		
	};
	
	/**
	 * Same five colours as rootColor, in the same order, packed by getRGB into ARGB ints with full
	 * alpha, e.g. red becomes 0xFFFF0000.
	 */
	int[] rootHashColor = new int[] {
		new Color(255, 0, 0).getRGB(),
		new Color(0,0,255).getRGB(),
		new Color(0,128,0).getRGB(),
		new Color(255,153,0).getRGB(),
		new Color(255,0,255).getRGB()
	};
	
	String defaultFontName = "Dialog";
	int defaultFontStyle = Font.PLAIN;
	int defaultFontSize = 12;
	/**
	 * Built from the three constants above; each Root component starts with this font.
	 */
	Font defaultFont = new Font (defaultFontName, defaultFontStyle, defaultFontSize);
	
	Locale[] supportedLocales = new Locale[] {
		new Locale("en","US")
	};
		
	ListResourceBundle[] labels = new ListResourceBundle[] {
		new LabelsBundle_us()
	};

}
