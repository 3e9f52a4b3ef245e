/*
 * Records two values over time as a scrolling strip chart on a ChartPaper, with a value axis on
 * each side, a title row and a clock row. Values arrive through propertyChange and are scaled into
 * pixel heights y1 and y2. A background thread started by start appends the current y1 and y2 to
 * two vectors on each step, redraws the paper from offset t, then sleeps millisecsPerPixel. stop
 * ends that thread and turns the scrollbar on over the recorded range, so moving it redraws older
 * windows. reset clears the clock and the vectors; the event thread and the runner share y1, y2, t
 * and the vectors.
 */
package caldaren.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.sql.Time;
import java.util.Vector;

import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootCanvas;
import caldaren.gui.RootLabel;
import caldaren.gui.RootPanel;
import caldaren.utils.DecimalPlaces;

public class ChartRecorder extends RootPanel implements Runnable{

	private RootPanel center;
	private RootPanel north;
	private RootPanel south;
	private RootPanel west;
	private RootPanel east;
	
	private ChartPaper paper;
	
	private RootLabel titleLabel;
	private RootLabel leftAxisLabel;
	private RootLabel rightAxisLabel;
	private RootLabel timeTextLabel;
		
	protected RootLabel timeLabel;
	
	private Axis leftAxis;
	private Axis rightAxis;
	
	/**
	 * run keeps looping only while this equals its own thread, so stop ends the loop by setting it
	 * to null; volatile makes that write visible to the runner.
	 */
	private transient volatile Thread runner;
	
	private Vector dataFile1;
	private Vector dataFile2;
	
	/**
	 * The step count and also the first data index drawRegion reads, which covers indices t to t +
	 * imgWidth - 1.
	 */
	protected int t;
	
	private int y1;
	private int y2;
	
	private float pixelsPerUnitY1;
	private float pixelsPerUnitY2;
		
	private String title;
	
	protected int millisecsPerSec;
	protected int simulationClockTick;
	
	private float pixelsPerSec;
	protected float millisecsPerPixel;
	protected float secsPerPixel;	
		
	private boolean isLoaded;
	private boolean gridState;
	
	private int colorY1;
	private int colorY2;
	
	/**
	 * With the default range of 0 to 1, the scale works out to the whole plot height per unit.
	 */
	protected float maxY1 = 1.0f;
	protected float maxY2 = 1.0f;
	protected float minY1;
	protected float minY2;
		
	protected Scrollbar s;
		
	public ChartRecorder(){
		millisecsPerSec = 100;
		pixelsPerSec = 1.0f;
		
		gridState = true;		
		
		colorY1 = 0xFFFF0000;
		colorY2 = 0xFF008000;
		
		setLayout(new BorderLayout());

				center = new RootPanel();
					center.setLayout(new BorderLayout());
					
					paper = new ChartPaper();
					paper.setGridState(gridState);
					center.add("Center", paper);
															
					// The scrollbar starts with an empty range and stays disabled until stop gives
					// it values.
					s = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 0);
					s.setEnabled(false);
					center.add("South", s);
			add("Center", center);
				
			north = new RootPanel();
				north.setBackground(Color.white);
				north.setLayout(new BorderLayout(0, 0));
			
					leftAxisLabel = new RootLabel();				
					leftAxisLabel.setAlignment(Label.RIGHT);
					leftAxisLabel.setBackground(Color.white);
					leftAxisLabel.setForeground(Color.white);
					leftAxisLabel.setText("mol.dm-3");	
					north.add("West", leftAxisLabel);
						
					titleLabel = new RootLabel();
						titleLabel.setSize(150, fm.getHeight());
						titleLabel.setAlignment(Label.CENTER);
							titleLabel.setBackground(Color.white);
							titleLabel.setForeground(InterfaceProperties.activeCaption);
							titleLabel.setText("T i t l e");
					north.add("Center", titleLabel);
								
					rightAxisLabel = new RootLabel();
						rightAxisLabel.setAlignment(Label.LEFT);
						rightAxisLabel.setBackground(Color.white);
						rightAxisLabel.setForeground(InterfaceProperties.controlShadow);
						rightAxisLabel.setText("/mol.dm-3");
					north.add("East", rightAxisLabel);
			add("North", north);

			south = new RootPanel();
				south.setLayout(new FlowLayout(FlowLayout.RIGHT));
				south.setBackground(Color.white);
			
					timeTextLabel = new RootLabel();
						timeTextLabel.setAlignment(Label.RIGHT);			
						timeTextLabel.setBackground(Color.white);
						timeTextLabel.setForeground(InterfaceProperties.controlShadow);
						timeTextLabel.setText("Simulation time (hh:mm:ss):");
					south.add(timeTextLabel);
					
					timeLabel = new RootLabel();
						timeLabel.setAlignment(Label.RIGHT);			
						timeLabel.setBackground(Color.white);
						timeLabel.setForeground(InterfaceProperties.controlShadow);
						// Gives "00:00:00", because java.sql.Time formats as hh:mm:ss.
						timeLabel.setText(calculateTime(0));
					south.add(timeLabel);
			add("South", south);
			
				leftAxis = new Axis(this);			
	  			add("West", leftAxis);
				
				rightAxis = new Axis(this);
					rightAxis.setRight(true);					
		  		add("East", rightAxis);
				
		SymAdjustment lSymAdjustment = new SymAdjustment();
		s.addAdjustmentListener(lSymAdjustment);
		
		SymMouse lSymMouse = new SymMouse(this);
		s.addMouseListener(lSymMouse);
	}
	
	/**
	 * Both Y scales depend on the paper image size, so they stay 0 until the paper has painted
	 * once.
	 */
	public void calculateScales(){
		pixelsPerUnitY1 = calculateYScale(minY1, maxY1);
		pixelsPerUnitY2 = calculateYScale(minY2, maxY2);
		
		calculateXScale();
	}
	
	public String calculateTime(int t){
		return new Time(0, 0, t).toString();
	}
	
	public void calculateXScale(){
		// With the defaults, 100 / 1.0 gives 100 ms per pixel and then 1.0 s per pixel; in general
		// secsPerPixel is 1 / pixelsPerSec, so 2 pixels per second gives 50 ms and 0.5 s.
		millisecsPerPixel = millisecsPerSec / pixelsPerSec;
		
		secsPerPixel = millisecsPerPixel / millisecsPerSec;
	}
		
	public float calculateYScale(float yMin, float yMax){
		// The plot height above the time scale divided by the range; for example an image 150 high
		// with a 15 px margin and a range of 0 to 1 gives 135 px per unit. Equal min and max
		// divide by zero and give Infinity or NaN.
		return (paper.getImgHeight() - paper.getBottomMargin()) / (yMax - yMin);
	}
	
	/**
	 * The order matters: the background wipes everything, then the grid and time scale go on, then
	 * the two traces, so the second trace covers the first where they meet.
	 */
	public void drawPlot(int t){
		paper.drawBackground();
		
		if(gridState)
			paper.drawGrid(t);
		
		paper.drawTimeScale(t);
		
		paper.drawRegion(t, dataFile1, colorY1);
		paper.drawRegion(t, dataFile2, colorY2);
		
		paper.repaint();
	}
	
	public int getColorY1(){
		return colorY1;
	}
	
	public int getColorY2(){
		return colorY2;
	}
	
	public boolean getGridState(){
		return gridState;
	}
	
	public float getMaxY1(){
		return maxY1;
	}
	
	public float getMaxY2(){
		return maxY2;
	}
	
	public int getMillisecsPerSec(){
		return millisecsPerSec;
	}
	
	public float getMinY1(){
		return minY1;
	}
	
	public float getMinY2(){
		return minY2;
	}
	
	public float getPixelsPerSec(){
		return pixelsPerSec;
	}
	
	public String getTitle(){
		return title;
	}
	
	public void initialise(){
		// getPixels dereferences the paper's bitmap, so it throws NullPointerException until the
		// paper has painted; run catches this and retries.
		paper.getPixels();
		paper.getTimeScale();
	
		// The initial capacity is the image width and the capacity grows by the image height each
		// time.
		dataFile1 = new Vector(paper.getImgWidth(), paper.getImgHeight());
		initialiseDataFile(dataFile1);
	
		dataFile2 = new Vector(paper.getImgWidth(), paper.getImgHeight());
		initialiseDataFile(dataFile2);
		
		calculateScales();			
	}
	
	/**
	 * Pads the vector with imgWidth zeros so the first windows have data. drawRegion writes only
	 * indices above imgWidth, so this padding never shows.
	 */
	public void initialiseDataFile(Vector v){
		for (int i = 0; i < paper.getImgWidth(); i++){
			v.addElement(new Integer(0));
		}
	}
			
	public final void propertyChange(PropertyChangeEvent changeEvent){
		if (changeEvent.getPropertyName() == "y1Value"){
			// Subtracts the minimum and scales to pixels; for example 0.5 with a minimum of 0 and
			// 135 px per unit gives 67. Only y1 events advance the clock, by one second each.
			y1 = (int)((((Float)changeEvent.getNewValue()).floatValue() - minY1) * pixelsPerUnitY1);
			
			simulationClockTick++;
			
			timeLabel.setText(calculateTime(simulationClockTick));
		}
		else if(changeEvent.getPropertyName() == "y2Value"){
			y2 = (int)((((Float)changeEvent.getNewValue()).floatValue() - minY2) * pixelsPerUnitY2);
		}
	}
	
	public void reset(){
		t = 0;
		
		y1 = 0;
		y2 = 0;
		
		simulationClockTick = 0;
		
		timeLabel.setText(calculateTime(simulationClockTick));
		
		calculateScales();			
	
		// The vectors exist only after run has loaded them, so before that they are neither
		// refilled nor redrawn.
		if(isLoaded){			
			dataFile1.removeAllElements();
			initialiseDataFile(dataFile1);
			
			dataFile2.removeAllElements();
			initialiseDataFile(dataFile2);
		
			drawPlot(0);
		}
		
		s.setEnabled(false);
	}
	
	public void run(){
		// Retries in a tight loop until the paper has an image.
		while(!isLoaded && runner == Thread.currentThread()){ // Retries until the paper's image has been created.
			try{
				initialise();
				isLoaded = true;
			}
			catch(NullPointerException e){ }
		}
		
		// Runs until stop clears runner, and the vectors grow by one entry per step without
		// limit.
		while (runner == Thread.currentThread()) {
			// Each step stores the latest values, so a step with no new event repeats the previous
			// height.
			dataFile1.addElement(new Integer(y1));
			dataFile2.addElement(new Integer(y2));
	
			drawPlot(t);	
			
			t++;			
			
			// Induces a sleep for approximately the period of the time interval in milliseconds.
			try{
				// The cast truncates, so a fractional interval such as 33.3 ms sleeps 33 ms.
				Thread.sleep((int)millisecsPerPixel);
			}
			catch(InterruptedException e){	}
		}
	}
	
	public void setColorY1(int color){
		colorY1 = color;
	}
	
	public void setColorY2(int color){
		colorY2 = color;		
	}
	
	/**
	 * Redraws at once over a blank background, which wipes the traces until the next drawPlot;
	 * drawPlot checks this field, not the paper's own grid flag.
	 */
	public void setGridState(boolean state){
		gridState = state;
		
		if(!gridState){
			paper.drawBackground();
			paper.repaint();
		}
		
		if(gridState){
			paper.drawBackground();
			paper.drawGrid(0);
			paper.repaint();
		}
	}
	
	/**
	 * Only repaints the axis labels; the plotting scale changes on the next calculateScales, which
	 * reset and initialise call.
	 */
	public void setMaxY1(float max){
		maxY1 = max;
		
		leftAxis.repaint();
	}
	
	public void setMaxY2(float max){
		maxY2 = max;
		
		rightAxis.repaint();
	}
	
	public void setMillisecsPerSec(int millisecs){
		millisecsPerSec = millisecs;
	}		
	
	public void setMinY1(float min){
		minY1 = min;
	}
	
	public void setMinY2(float min){
		minY2 = min;
	}
	
	public void setPixelsPerSec(float pixels){
		pixelsPerSec = pixels;
	}
	
	public void setTitle(String s){
		title = s;
		
		titleLabel.setText(s);
	}
	
	/**
	 * Starts a thread only if none is alive, so a second call while it runs only disables the
	 * scrollbar.
	 */
	public void start(){	
		s.setEnabled(false);
	
		if (runner == null || !runner.isAlive()) {
    		runner = new Thread(this);
			runner.setPriority(Thread.MIN_PRIORITY + 1);
    		runner.start();
		}
	}
	
	public void stop(){
		if (runner != null){
			// The interrupt ends run's sleep and the join waits for the step in hand, so t and the
			// buffers are whole when they are read below.
			Thread thread = runner;
			runner = null;
			thread.interrupt();
			try{
				thread.join();
			}
			catch(InterruptedException e){ }
		}	

		s.setEnabled(true);
		// AWT limits the value to maximum minus visible, so the reachable range is 0 to t - 10;
		// for example t = 250 gives 0 to 240.
		s.setValues(t, 10, 0, t);
	}
	
	class SymAdjustment implements AdjustmentListener{
		public void adjustmentValueChanged(AdjustmentEvent event){			
			if (event.getSource() == s){
				drawPlot(s.getValue());
				
				// Turns the scroll offset back into seconds; with the defaults 240 * 100 / 100 =
				// 240, which shows as 00:04:00.
				int time = (int)(s.getValue() * millisecsPerPixel / millisecsPerSec);
			
				timeLabel.setText(calculateTime(time));
			}
		}
	}
	
	static class SymMouse extends MouseAdapter{
	
		private final ChartRecorder recorder;
		
		/**
		 * Keeps the recorder so it can compare the event source with the recorder's scrollbar and
		 * set the cursor.
		 */
		SymMouse(ChartRecorder adaptee){
			recorder = adaptee;
		}
		
		public void mouseEntered(MouseEvent event){
			if(event.getSource() == recorder.s)
				recorder.setCursor(new Cursor(Cursor.HAND_CURSOR));
		}
		
		public void mouseExited(MouseEvent event){
			if(event.getSource() == recorder.s)
				recorder.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * Paints five labelled ticks, from the maximum at the top to the minimum at the bottom, spaced
	 * a quarter of the height left after removing the scrollbar height and one text line.
	 */
	static class Axis extends RootCanvas {
		
		private final ChartRecorder recorder;
		
		private boolean right;
		
		private DecimalPlaces dp;
		
		Axis(ChartRecorder adaptee){
			recorder = adaptee;
			
			// Wide enough for "100.00" plus 4 px of space.
			setSize(fm.stringWidth("100.00") + 4, 20);
			setBackground(Color.white);
			
			dp = new DecimalPlaces();
			dp.setDecimalPlaces(3);
		}

		public void paint(Graphics g){
			Dimension d = getSize();
						
			int interval;
			int height;			
			int scrollbarHeight;
			
			String label = "";
		
			g.setColor(InterfaceProperties.controlShadow);	
			
			scrollbarHeight = (recorder.s.getSize()).height;
						
			height = d.height - scrollbarHeight - fm.getHeight();
						
			interval = height / 4;
		
			if (!right){
				g.setColor(InterfaceProperties.controlShadow);		
				g.drawLine(d.width - 1, 0, d.width - 1, height - 1);
			}
			else{
				g.setColor(InterfaceProperties.controlShadow);		
				g.drawLine(0, 0, 0, height - 1);
			}
						
			for (int i = 0; i <= 4; i++){
				if(!right){
					double range = (recorder.maxY1 - recorder.minY1);
					// With a maximum of 1 and a minimum of 0, the ticks read 1, 0.75, 0.5, 0.25
					// and 0, rounded to three places.
					label = dp.round(recorder.maxY1 - (i * (range / 4.0)));			
					
					g.setColor(InterfaceProperties.controlShadow);
					g.drawLine(d.width - 3, i * interval, d.width - 1, i * interval);
					// The label is right-aligned 1 px left of the tick, and the ascent offset
					// makes the text hang just below the tick.
					g.drawString(label, d.width - 3 - 1 - fm.stringWidth(label), i *interval + fm.getAscent());
				}
				else{
					double range = (recorder.maxY2 - recorder.minY2);
					label = dp.round(recorder.maxY2 - (i *(range / 4.0)));			
					
					g.setColor(InterfaceProperties.controlShadow);
					g.drawLine(0, i * interval, 2, i * interval);
					g.drawString(label, 4, i * interval + fm.getAscent());
				}
			}				
		}
	
	 	public void setRight(boolean state){
			right = state;
		}
	}	
}
