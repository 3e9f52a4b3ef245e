package caldaren.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.util.Vector;

import caldaren.gui.RootCanvas;
import caldaren.utils.ImageBuilder;

/**
 * Off-screen strip-chart surface. Traces, grid and time scale are written into a pixel array,
 * which paint then draws as an image.
 */
public class ChartPaper extends RootCanvas{
	
	private ImageBuilder bitmap;
	private Image img;
	private Image timeScale;
			
	private int imgWidth;
	private int imgHeight;
	private int pixelNum;
	
	private Dimension size;
	
	private boolean runOnce;
		
	private int bottomMargin;
	
	private Graphics timeScaleGraphics;
	
	private int[] buffer;
	private PixelGrabber pg;
	private int pixelCount;
	private int sheets;
	private int timeValue;
	private int imageCoordinates;
	private ColorModel colorModel;
	
	private static final int MIN_WIDTH = 200;
	private static final int MIN_HEIGHT = 150;
	
	private int y;
	
	private boolean gridState;
	
	public ChartPaper(){
		
		setBackground(Color.white);		
		
		setSize(getMinimumSize());	
				
		bottomMargin = fm.getHeight();
	}
	
	public void drawBackground(){
		for (int i = 0; i < bitmap.pixels.length; i++){
			bitmap.pixels[i] = 0xFFFFFFFF;
		}
	}
	
	public void drawGrid(int t){
		// The value is always in the range 0 to 9 for non-negative t. It shifts the vertical grid
		// lines left as time advances, so the grid appears to scroll.
		int phase = (t + 10) % 10;
		// The scan starts on the last row above the time-scale strip and puts a grey pixel every
		// 10 columns.
		for (int x = (pixelNum - pixelCount - 1) - phase; x >= 9 - phase; x -= 10){
			bitmap.pixels[x] = 0xFFC0C0C0;
		}
			
		for (int row = 4; row >= 0; row --){
			// Five horizontal lines are drawn, spaced a quarter of the rows above the bottom line
			// apart, so the top line stays in the image. Row 0 is the bottom line, just above the
			// time scale.
			int rowEnd = (pixelNum - pixelCount - 1) - (row * imgWidth * ((imgHeight - bottomMargin - 1) >> 2));
		
			for (int column = rowEnd; column >= (rowEnd - imgWidth + 1); column--){
				bitmap.pixels[column] = 0xFFC0C0C0;
			}
		}	
	}
	
	/**
	 * Plots one trace from index start onward. The vector must hold at least start + imgWidth
	 * entries, or indexing fails.
	 */
	public void drawRegion(int start, Vector vector, int colour){
		int x;
		
		y = 0;
		
		Integer[] yValues = new Integer[vector.size()];
		
		vector.copyInto(yValues);
		
		for (x = 0; x < imgWidth; x++){
			y = yValues[x + start].intValue();
			
			y = (imgHeight - bottomMargin) - y - 1; // (Inverts the axis.)
		
			if (y >= (imgHeight - bottomMargin)) // (If the values at the start of the data file are less than the minimum, then y is initially set here to flatten the plot.)
				y = (imgHeight - bottomMargin) - 1;
				
			if(y < 0) // (Y values are clipped at the top.)
				y = 0;
			
			try{
				// Columns are written only once the data index passes the image width, so the zero
				// padding loaded at start-up is not plotted.
				if(x + start > imgWidth)
					bitmap.pixels[(y * bitmap.width) + x] = colour;
			}		
			catch (IndexOutOfBoundsException e){ }	
		}
	}
	
	public void drawTimeScale(int t){
		// Gives the x position of the next sheet boundary. For example, with width 200 and t 50,
		// (0+1)*200-50 = 150.
		imageCoordinates = (((t / imgWidth) + 1) * imgWidth) - t;
		// Sheet number: how many full image widths have elapsed.
		sheets = (t / imgWidth);
		
		timeScaleGraphics.setColor(Color.white);
		timeScaleGraphics.fillRect(0, 0, imgWidth, bottomMargin);
		timeScaleGraphics.setColor(Color.lightGray);
		timeScaleGraphics.drawString(String.valueOf(sheets), imageCoordinates - (fm.stringWidth(String.valueOf(sheets)) / 2), bottomMargin - 1);
		timeScaleGraphics.drawLine(imageCoordinates - 1, 0, imageCoordinates - 1, 1); // A short tick marks the sheet boundary.
		
		// The time-scale strip is read back as ARGB pixels so it can be copied into the bottom
		// rows of the bitmap.
		pg = new PixelGrabber(timeScale, 0, 0, imgWidth, bottomMargin, buffer, 0, imgWidth);
		colorModel = pg.getColorModel();
		try {
			pg.grabPixels();
		}
		catch (InterruptedException e){ }
		
		for(int i = 0; i < pixelCount; i ++){
			if(colorModel.getRGB(buffer[i]) == 0xFF00FFFF) // Cyan pixels are turned white.
				buffer[i] = 0xFFFFFFFF;
			
			if(colorModel.getRGB(buffer[i]) == 0xFF00C0C0) // These pixels are reassigned to light grey.
				buffer[i] = 0xFFC0C0C0;
			
			bitmap.pixels[(pixelNum - pixelCount) + i] = buffer[i];
		}
	}
	
	public int getBottomMargin(){
		return bottomMargin;
	}
	
	public int getImgHeight(){
		return imgHeight;
	}
	
	public int getImgWidth(){
		return imgWidth;
	}
	
	public Dimension getMinimumSize() {
		return new Dimension(MIN_WIDTH, MIN_HEIGHT);
	}
	
	public int getPixels(){
		return bitmap.pixels.length;
	}
	
	public Image getTimeScale(){
		return timeScale;
	}
	
	/**
	 * Rebuilds all buffers for the current size. This must run before any draw call, and it
	 * depends on size being set by paint.
	 */
	public void initialise(){
		imgWidth = size.width;
		imgHeight = size.height;
			
		bitmap = new ImageBuilder(imgWidth, imgHeight);
		pixelNum = imgWidth * imgHeight;
			
		img = createImage(bitmap);
		
		timeScale = createImage(imgWidth, bottomMargin);
		timeScaleGraphics = timeScale.getGraphics();
		pixelCount = imgWidth * bottomMargin;
		buffer = new int[pixelCount];
			
		drawBackground();
		if(gridState)
			drawGrid(0);
		
		drawTimeScale(0);
	
		runOnce = true;
	}	
	
	public void paint(Graphics g){
		size = getSize();
	
		//Create and initialise the image and timeScale.
		if (imgWidth != size.width || imgHeight != size.height)
			initialise();
		
		// Flushing makes the image re-read the changed pixel array.
		img.flush();
		g.drawImage(img, 0, 0, null);
	}
		
	public void setGridState(boolean state){
		gridState = state;
	}
	
	public void update(Graphics g) {
		paint(g);
	}
}
