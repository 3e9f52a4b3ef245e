/*
 * Draws a horizontal slider with a grooved track, tick marks, a draggable knob and a readout of
 * label, scaled value and unit, and tells listeners when the knob is dragged. paint derives the
 * track bounds (ss, se, sw) from the current size and draws into an off-screen image that
 * initialise builds, and rebuilds when the size changes. A press on the knob starts a drag; each
 * drag moves cp, derives percentage from it and fires a sliderPercentage change. setPercentage
 * goes the other way, placing cp from percentage.
 */
package caldaren.beans;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootCanvas;

public class Slider extends RootCanvas {
	// bound
	private PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	/**
	 * Only gates setSliderEvent; a disabled slider still paints and can be dragged.
	 */
	private boolean enabled = true;
	private int percentage;		// 0 - 100
	/**
	 * Scale for the shown value, so 25 percent of a range of 200 reads 50.
	 */
	private int range;
	private String label, unit, currentPercentage;
	private int ticks, pad, left, right, trackBarWidth, trackBarHeight, w, h;
	private boolean dragged, focus;
	/**
	 * cp is the knob's left x, kept between ss and se; sw is the drawn track length.
	 */
	private int sw, ss, se, cp;
	/**
	 * False until initialise has built the off-screen buffer.
	 */
	private boolean runOnce;
	private Dimension d;
	private Image offscr;	
	private Graphics o;	
	private static final int MIN_WIDTH = 200;
	private static final int MIN_HEIGHT = 26;

	public Slider() {
	    unit = "%";
	    range = 100;
	    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	    enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
	    label = InterfaceProperties.labels[0].getString("slider");
		ticks = 10;
	    left = 1;
	    pad = 10;
	    trackBarWidth = 12;		
	    trackBarHeight = 22;
	    percentage = 50;
	    // Reserves room right of the track for the readout, measured from the initial label and
	    // the widest value 100%, plus five pads; setLabel does not change it.
	    right = pad * 5 + fm.stringWidth(label) + fm.stringWidth("100%");
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pcs.addPropertyChangeListener(listener);
	}

	public Dimension getMinimumSize() {
		return (new Dimension (MIN_WIDTH, MIN_HEIGHT));
	}

	public Dimension getPreferredSize() {
		return (getMinimumSize());
	}

	public int getSliderPercentage() {
		return (percentage);
	}

	public int getTicks() {
		return (ticks);
	}

	public int getValue() {
		// Scaled then truncated toward zero: 50 percent of a range of 7 is 3.5, returned as 3.
		int value = (int) (percentage * range / 100.0f);
		return (value);
	}

    public void initialise() {
    	// Buffer is sized from the paint's size; paint calls this again after a resize.
    	offscr = this.createImage(w, h);
    	o = offscr.getGraphics();    	
		// The knob travels se - ss, as in a drag. With se - ss 100 and 50%, cp is 51.
		cp = left + (se - ss) * percentage / 100;
		runOnce = true;
    }

	public void paint(Graphics graphics) {		
		d = getSize();
		w = d.width;		    
		h = d.height;   
		// With w 300 and right 150, sw is 149 and se is 138, so the 12 px knob never passes the
		// track's right end.
		sw = w - left - right;					// slider width
		ss = left;								// slider start
		se = w - right - trackBarWidth;		 	// slider end

		// The short-circuit keeps offscr from being read before the first initialise has created
		// it.
		if (!runOnce || offscr.getWidth(this) != w || offscr.getHeight(this) != h) initialise();
		
		// clear canvas		
		o.setColor(InterfaceProperties.control);
		o.fillRect(0, 0, w, h);		

	    // draw slider		
		o.setColor(InterfaceProperties.controlShadow);		    		
	    // Four stacked rows from h/2 - 2 to h/2 + 1, dark above and light below, with one-pixel
	    // end caps, give a sunken groove.
	    o.drawLine(left, h / 2 - 2, left + sw, h / 2 - 2);
	    o.drawLine(left - 1, h / 2 - 2, left - 1, h / 2 + 1);
	    o.setColor(Color.black);
	    o.drawLine(left, h / 2 - 1, left + sw, h / 2 - 1);
		o.setColor(InterfaceProperties.controlHighlight);		    
	    o.drawLine(left, h / 2, left + sw, h / 2);	    
		o.setColor(InterfaceProperties.controlLtHighlight);		    
	    o.drawLine(left, h / 2 + 1, left + sw, h / 2 + 1);	    
	    o.drawLine(left + sw + 1, h / 2 - 2, left + sw + 1, h / 2 + 1);	    	    	    	    	    	    	    	

	    // draw ticks
	    for (int i = 0; i <= ticks; i++) {
	    	o.setColor(InterfaceProperties.controlLtHighlight);
	    	o.drawLine(ss + i * sw / ticks, h / 2 - trackBarHeight / 2 - 2, ss + i * sw / ticks, h / 2 - trackBarHeight / 2 + 2);
	    	o.setColor(InterfaceProperties.controlShadow);
	    	o.drawLine(ss + i * sw / ticks + 1, h / 2 - trackBarHeight / 2 - 2, ss + i * sw / ticks + 1, h / 2 - trackBarHeight / 2 + 2);	    	
	    }
	    
	    // draw track bar		    	    
		if (focus) o.setColor(InterfaceProperties.activeCaption); 
		else o.setColor(InterfaceProperties.control);
		
		o.fillRect(cp, h / 2 - trackBarHeight / 2, trackBarWidth, trackBarHeight);
	    o.setColor(Color.white);
	    // Light top and left edges over dark bottom and right edges make the knob look raised.
	    o.drawLine(cp, (h - trackBarHeight) / 2,     cp + trackBarWidth - 1, (h - trackBarHeight) / 2);  				// top
	    o.drawLine(cp, (h - trackBarHeight) / 2,     cp,                     (h + trackBarHeight) / 2 - 1); 				// left
		o.setColor(InterfaceProperties.controlLtHighlight);		            
	    o.drawLine(cp + 1, (h - trackBarHeight) / 2 + 1, cp + trackBarWidth - 2, (h - trackBarHeight) / 2 + 1);     // top
	    o.drawLine(cp + 1, (h - trackBarHeight) / 2 + 1, cp + 1, 				  (h + trackBarHeight) / 2 - 2); 	// left		            
		o.setColor(Color.black);		            
	    o.drawLine(cp, (h + trackBarHeight) / 2, cp + trackBarWidth - 1, (h + trackBarHeight) / 2);  // bottom
	    o.drawLine(cp + trackBarWidth, (h - trackBarHeight) / 2, cp + trackBarWidth, (h + trackBarHeight) / 2);   // right	   		
		o.setColor(InterfaceProperties.controlShadow);		    		        
	    o.drawLine(cp + 1, (h + trackBarHeight) / 2 - 1, cp + trackBarWidth - 2, (h + trackBarHeight) / 2 - 1);
	    o.drawLine(cp + trackBarWidth - 1, (h - trackBarHeight) / 2 + 1, cp + trackBarWidth - 1, (h + trackBarHeight) / 2 - 1);
	    // Four grip ridges at 4, 8, 12 and 16 px below the knob's top.
	    for (int i = 1; i <= 4; i++) {
			o.setColor(InterfaceProperties.controlLtHighlight);		        	        	    	
	        o.drawLine(cp + 3, 4 * i + h / 2 - trackBarHeight / 2, cp + trackBarWidth - 3, 4 * i + h / 2 - trackBarHeight / 2);
			o.setColor(InterfaceProperties.controlShadow);		            	        	    	
	        o.drawLine(cp + 3, 4 * i + 1 + h / 2 - trackBarHeight / 2, cp + trackBarWidth - 3, 4 * i + 1 + h / 2 - trackBarHeight / 2);
	    }
	    
	    // draw value
		o.setColor(InterfaceProperties.controlText);
		// Same scaling as getValue.
		int value = (int) (percentage * range / 100.0f);		
		o.drawString(label + " " + value + " " + unit, ss + sw + pad, 4 + h / 2);
		        		
		// The finished buffer is copied in one step, so partly drawn frames never show.
		graphics.drawImage(offscr, 0, 0, this);		
    }  
    
	protected void processMouseEvent (MouseEvent event) {
		int x, y;
		switch (event.getID()) {

			case MouseEvent.MOUSE_CLICKED:
				break;
						    		
		    case MouseEvent.MOUSE_ENTERED:
		        setCursor(new Cursor(Cursor.HAND_CURSOR));
		        break;
		        
		    case MouseEvent.MOUSE_EXITED:
		        // Leaving the component ends any drag, so dragging moves nothing until the knob is
		        // pressed again.
		        focus = false;
		        dragged = false;
		        repaint();
		        break;
		        				    		
			case MouseEvent.MOUSE_PRESSED:
			    x = event.getX();
			    y = event.getY();		
				// Only the knob's x span is tested, so a press above or below the knob in those
				// columns also grabs it.
				if ((x >= cp) && (x <= cp + trackBarWidth)) {
					dragged = true;
					focus = true;
					repaint();
						}									
				break;
										
			case MouseEvent.MOUSE_RELEASED:
				dragged = false;
				focus = false;
				repaint();
				break;
				
		    case MouseEvent.MOUSE_MOVED:
		        break;				
		}
		// Passing the event on lets AWT deliver it to registered mouse listeners.
		super.processMouseEvent(event);
	}

	protected void processMouseMotionEvent (MouseEvent event) {
		switch (event.getID()) {
			
		    case MouseEvent.MOUSE_DRAGGED:
				if (dragged) {
					// Clamps the knob to ss..se, then derives percentage: with ss 1, se 101 and x
					// 51, 100 * 50 / 100 gives 50, with integer division truncating.
					if 		(event.getX() < ss) cp = ss;
					else if (event.getX() > se) cp = se; 
					else    cp = event.getX();	
					percentage = 100 * (cp - ss) / (se - ss);
					setSliderEvent(percentage);
					repaint();					
												
		        	}
		    break;
		}
		super.processMouseMotionEvent(event);
	}
	
    public void propertyChange(PropertyChangeEvent event) {
		if ("languageString".equals(event.getPropertyName())) {
			// The new value must be an Integer and is used as an index into
			// InterfaceProperties.labels.
			int i = ((Integer) event.getNewValue()).intValue();
			setLabel(InterfaceProperties.labels[i].getString("slider"));
		}        	
    }  
    
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		pcs.removePropertyChangeListener(listener);
	}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled; 
    }

	public void setLabel(String label) {
		this.label = label;
		repaint();
	}

	public void setPercentage(int percentage) {
		// No range check and no sliderPercentage event here; only drags notify listeners.
		this.percentage = percentage;		
		// Uses the se and ss from the last paint, so before the first paint the knob sits at left
		// until initialise recomputes cp.
		cp = left + (se - ss) * percentage / 100;
		repaint();
	}

	public void setRange(int range) {
		this.range = range;
		repaint();
	}
	
	public void setSliderEvent(int n) {
		// With old value null, PropertyChangeSupport fires even when n equals the last value sent.
		if (enabled) pcs.firePropertyChange("sliderPercentage", null, new Integer(n));
	}
	
    public void setTicks(int ticks) {
		this.ticks = ticks;
		repaint();
    }

	public void setUnit(String unit) {
		this.unit = unit;
		repaint();
	}
		
	public void update (Graphics graphics) {
		// Skips AWT's default background clear; paint covers the whole area itself.
		paint(graphics);
	}
}
