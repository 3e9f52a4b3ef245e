package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Random;

import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootCanvas;
import caldaren.utils.DecimalPlaces;

/**
 * The gas canvas.
 *
 */
public class Gas extends RootCanvas implements Runnable {
    private PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    // The addPropertyChangeListener() and removePropertyChangeListener()
    // methods allow any other class to register itself as an observer of the
    // property changes triggered by an instance of this class.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }

    // Variables affecting plotting of gas data.
    private int substance1 = 0, substance2 = 2;

    // Array of molecules.
    private Molecule [] gasParticle = new Molecule [100];
    private int moleculeRef;
    private Color color;
    private int numberOfMolecules;

    // Variables used in molecule impact calculations.
    double size, jdx, jdy, xDist, yDist, quadA, quadB, quadC, Tmin;
    double initialJmagnitude;
    double xDistUnitVec;
    double yDistUnitVec;
    double jdxUnitVec;
    double jdyUnitVec;
    double cosAngle, Jmag, Idx, Idy;

    // Variables associated with jar which houses gas molecules.
    private String title;
    private int boxWidth;
    private int boxHeight;
    private double factor;
    private int ix, iy;
    private Dimension d;
    private int particleWidth;
    private Rectangle box;
    private boolean runOnce,iscalculated;
    private Image offScreenImage;
    private Graphics offScreenGraphics;
    private String substanceName;
    private DecimalPlaces dp;
    private transient volatile Thread runner;
    private int pause;
    private int [] percent;
    private double [] conc;		// concentrations in moles per decimetre cubed.
    private double [] initialRate;
    private String [] name = {"A","B","C","D"};

    // Variables affecting amount and pressure of gas in box.
    private double Mr, mass, amount;
    private int T;
    private double V;
    private int P;
    private double cBar;

    // Molar volume at STP in cubic metres (m3).
    private static final double Vm = 0.022405942;

    // The macroscopic gas constant.
    private static final double R = 8.314;

    // The Boltzmann constant in Joules per Kelvin (J/K).
    private static final double k = 1.3806624400000003e-23;

    // The atomic mass unit in kilograms (kg).
    private static final double mu = 1.6605655860000002e-27;

    // This factor is used in determining animation speed.
    private static final int SCALE_SPEED = 300;

    public Gas() {
    super();
    setBackground(Color.white);
    setAmount(1.0);
    setVolume(Vm);
    T = 273;
    particleWidth = 4;
    substanceName = "Argon";
    Mr = 39.95;
    boxWidth = 150;
    boxHeight = 150;
    ix = 40;
    iy = fm.getHeight() + 20;
    color = Color.black;
    pause = 20;
    }

    public void calculateMass() { mass = Mr * mu; }

    public void calculateMeanSpeed() {
    cBar = (int) Math.pow(8.0*k*T/(Math.PI*mass), 0.5);
    }

    public void calculatePressure() {
    P = (int) (amount*R*T/V);
    }

    // tmin calculations, from which collision times for each molecule pair are
    // generated.
    public void calculateTmin() {
    for (int i=1; i<numberOfMolecules; i++) {
        for (int j=0; j<i; j++) {
        jdx = gasParticle[j].dx - gasParticle[i].dx;
        jdy = gasParticle[j].dy - gasParticle[i].dy;
        xDist = gasParticle[j].x - gasParticle[i].x;
        yDist = gasParticle[j].y - gasParticle[i].y;
        quadA = jdx*jdx + jdy*jdy;
        quadB = 2*(xDist*jdx + yDist*jdy);
        quadC = xDist*xDist + yDist*yDist - size*size;
        // Earliest root of |d + t*j| = size, the time within this step at which centres come one
        // diameter apart; a negative discriminant gives NaN, which fails the range test below so
        // no collision occurs.
        Tmin = (-quadB-Math.sqrt(quadB*quadB-4*quadA*quadC))/(2*quadA);

        // If molecules are deemed to about to collide (i.e. Tmin is between
        // 0 and 1)
        if (Tmin>=0.0 && Tmin<1) {
            initialJmagnitude = Math.sqrt(jdx*jdx + jdy*jdy);
            xDistUnitVec = xDist/Math.sqrt(xDist*xDist+yDist*yDist);
            yDistUnitVec = yDist/Math.sqrt(xDist*xDist+yDist*yDist);
            jdxUnitVec = jdx/initialJmagnitude;
            jdyUnitVec = jdy/initialJmagnitude;
            cosAngle = xDistUnitVec*jdxUnitVec + yDistUnitVec*jdyUnitVec;
            // Component of the relative velocity along the line of centres, which is what equal
            // masses swap in an elastic collision.
            Jmag = initialJmagnitude*cosAngle;
            Idx = xDistUnitVec*Jmag;
            Idy = yDistUnitVec*Jmag;
            gasParticle[j].dx = jdx-Idx + gasParticle[i].dx;
            gasParticle[j].dy = jdy-Idy + gasParticle[i].dy;
            gasParticle[i].dx = Idx + gasParticle[i].dx;
            gasParticle[i].dy = Idy + gasParticle[i].dy;
            // Molecule i takes at most one collision per step; later partners j are skipped until
            // the next frame.
            break;
        }
        }
    }
    }

    public void chemistryCalcs() {
    calculateMass();
    calculateMeanSpeed();
    calculatePressure();
    iscalculated = true;
    }

    public void destroy() {
    // stop() ends the animation thread and waits for it.
    stop();
    }

    // Draw the reaction vessel.
    public void drawBox(Graphics g) {
    // Draw box which houses the molecules.
    g.setColor(InterfaceProperties.controlShadow);
    g.drawRect(ix,iy,box.width,box.height);
}

    // Draw gas data.
    public void drawGasData(Graphics g) {
    g.setColor(InterfaceProperties.activeCaption);
    g.drawString("Mean speed: "+cBar+" m.s-1",ix,d.height-fm.getHeight());
    g.drawString("Pressure: "+P+" Pa",ix,d.height-2*fm.getHeight());
    g.drawString("Temperature: "+T+" K",
         ix,d.height-3*fm.getHeight());
    g.drawString("Volume: "+dp.round(1000*V)+" dm3",
         ix,d.height-4*fm.getHeight());
    g.drawString("Amount: "+dp.round(amount)+" mol",
         ix,d.height-5*fm.getHeight());
    g.drawString("Relative mass: "+Mr, ix,d.height-6*fm.getHeight());
    g.drawString("Substance: "+substanceName, ix,d.height-7*fm.getHeight());
}

    // Draw the molecules of gas.
    public void drawMolecules(Graphics g) {
    // Converts the percentages into molecule counts afresh each frame, leaving the percentages
    // as they were; e.g. 50% of 50 molecules gives 25.
    int[] count = new int[4];
    count[0] = (percent[0]*numberOfMolecules)/100;
    count[1] = (percent[1]*numberOfMolecules)/100;
    count[2] = (percent[2]*numberOfMolecules)/100;
    count[3] = (percent[3]*numberOfMolecules)/100;

    for (int i=0; i<numberOfMolecules; i++) {
        // Cumulative thresholds colour the molecules in contiguous bands per species, in order A
        // to D.
        if (i<count[0] && count[0]>0) {
        gasParticle[i].setColor(InterfaceProperties.rootColor[0]);
        }
        else if (i<count[0]+count[1] && count[0]+count[1]>0) {
        gasParticle[i].setColor(InterfaceProperties.rootColor[1]);
        }
        else if (i<count[0]+count[1]+count[2] &&
             count[0]+count[1]+count[2]>0)
        {
        gasParticle[i].setColor(InterfaceProperties.rootColor[2]);
        }
        else if (i<count[0]+count[1]+count[2]+count[3] &&
             count[0]+count[1]+count[2]+count[3]>0)
        {
        gasParticle[i].setColor(InterfaceProperties.rootColor[3]);
        }
        // Moves before drawing, so the frame shows the positions after this step.
        gasParticle[i].move(box);
        gasParticle[i].draw(g,i);
    }
    }

    // Draw the reaction data.
    public void drawReactionData(Graphics g) {
    int w = fm.getHeight()/2;
    String sign = " ";
    int pw = particleWidth;

    // Draw column headings.
    g.setColor(InterfaceProperties.controlShadow);
    g.drawString("[ ] /mol.dm-3",ix+6*pw,d.height-5*fm.getHeight());
    g.drawString("Initial rate /mol.dm-3 s-1",
         ix+10*pw+fm.stringWidth("[ ] /mol.dm-3"),
         d.height-5*fm.getHeight());

    // Draw concentrations and initial rates for each reactant.
    for (int n=0; n<=3; n++) {
        dp.setDecimalPlaces(3);
        g.setColor(InterfaceProperties.rootColor[3-n]);
        g.drawOval(ix,d.height-(n+1)*fm.getHeight()-w,pw,pw);
        g.setColor(InterfaceProperties.controlShadow);
        g.drawString(name[3-n],ix+2*pw,d.height-(n+1)*fm.getHeight());
        g.drawString(dp.round(conc[3-n]),ix+6*pw,
             d.height-(n+1)*fm.getHeight());
        dp.setDecimalPlaces(4);
        if (initialRate!=null) {
        sign = " ";
        // The first two rows (D and C) are shown as rising and the last two (B and A) as falling.
        if (n<2 && initialRate[3-n]>0) sign = "+";
        if (n>=2 && initialRate[3-n]>0) sign = "-";
        g.drawString(sign+dp.round(initialRate[3-n]),ix+10*pw+
                 fm.stringWidth("[ ] /mol.dm-3"),
                 d.height-(n+1)*fm.getHeight());
        }
    }
    }

    // Draw the title of the reaction.
    public void drawTitle(Graphics g) {
    g.setColor(InterfaceProperties.activeCaption);
    g.drawString(title,ix+(box.width/2-fm.stringWidth(title)/2),iy-6);
}

    public void initialise() {
    // Set values.
    d = getSize();
    // The box is scaled from boxWidth and boxHeight, which keep their unscaled values, so each
    // initialise() gives the same box.
    int width = (int)(factor*boxWidth);
    int height = (int)(factor*boxHeight);

    // Create the rectangular box which will house molecules of gas.
    box = new Rectangle(ix,iy,width,height);

    // Create offscreen image.
    offScreenImage = createImage(d.width,d.height);
    // Everything is drawn into this buffer and copied in paint(), so frames are shown without
    // flicker.
    offScreenGraphics = offScreenImage.getGraphics();

    // Instantiate decimal place roundoff class.
    dp = new DecimalPlaces();

    // Set default decimal places.
    dp.setDecimalPlaces(3);

    // Make chemical calculations based on user input.
    chemistryCalcs();

    // Reset reference.
    moleculeRef = 0;

    // Initialise molecules.
    initialiseMolecules();

    // Create initial rate array.
    initialRate = new double[4];

    // Only run initialisation method once.
    runOnce = true;
    }

    public void initialiseMolecules() {
    // Instantiate Random object.
    Random rand = new Random();

    // The signs flip alternately across the grid, giving molecules mixed diagonal directions with
    // equal speed.
    int tmpMx, tmpMy, sign1=1, sign2=1;
    double remainder;

    // Create a 10 x 10 set of molecules.
    for (int j=0; j<10; j++) {
        for (int i=0; i<10; i++) {
        /* Use random object to generate random molecule
        coordinates in box. */
        tmpMx = 1 + Math.abs(rand.nextInt())%100;
        tmpMy = 1 + Math.abs(rand.nextInt())%100;

        // Check if number is odd or even.
        remainder = i%2;

        // Create a positive or negative unit direction along each
        // of the two axes of the coordinate system.
        if (remainder>0) {
            sign1 = -1*sign1;
        }
        if (remainder==0) {
            // On odd i only sign1 flips and on even i only sign2, so the four sign pairs cycle
            // along each row.
            sign2 = -1*sign2;
        }

        // Create new molecule.
        gasParticle[moleculeRef] = new Molecule(
        tmpMx*box.width/110+ix,tmpMy*box.height/110+iy,
        sign1*cBar/SCALE_SPEED,
        sign2*cBar/SCALE_SPEED,
        particleWidth,color);

        // Add to number of molecules.
        moleculeRef++;
        }
    }

    // Assume all molecules are of equal size.
    size = gasParticle[0].size;
    }

    // Override paint() method.
    public void paint(Graphics g) {
    if (offScreenImage!=null) g.drawImage(offScreenImage,0,0,this);
    }

    // Reset the system to its initial state.
    public void reset() {
    runOnce = false;
    iscalculated = false;
    // All molecules revert to the first colour until new percentages are supplied.
    percent[0] = 100;
    for (int i=1; i<4; i++) {
        percent[i] = 0;
    }
    offScreenGraphics.setColor(Color.white);
    offScreenGraphics.fillRect(0,0,d.width,d.height);
    drawTitle(offScreenGraphics);
    drawBox(offScreenGraphics);
    repaint();
    }

    public void run() {
    while (runner == Thread.currentThread()) {
        // Each pass redraws one frame; pause sets the delay between frames in milliseconds.
        runSimulation();
        try {
            Thread.sleep(pause);
        }
        catch(InterruptedException e) {
            // do nothing.
        }
    }
    }

    // Run the actual simulation.
    public void runSimulation() {
    // Initialise if not already done so.
    if (!runOnce) initialise();

    // Do calculations if not already done so.
    if (!iscalculated) chemistryCalcs();

    // Clear canvas.
    offScreenGraphics.setColor(Color.white);
    offScreenGraphics.fillRect(0,0,d.width,d.height);
    // Collisions are resolved before molecules are moved in drawMolecules(), so the new velocities
    // apply to this frame.
    calculateTmin();
    drawReactionData(offScreenGraphics);
    drawTitle(offScreenGraphics);
    drawBox(offScreenGraphics);
    drawMolecules(offScreenGraphics);
    sendData();
    repaint();
    }

    // The sendData() method sends the selected concentrations to property
    // change listeners.
    public void sendData() {
    // The old value is null, so listeners receive every frame's value, zero and unchanged ones
    // included.
    String y1Property = "y1Value";
    String y2Property = "y2Value";
    // A negative substance index disables that plot series.
    if (substance1>=0) pcs.firePropertyChange(y1Property,null,
                          new Float(conc[substance1]));
    if (substance2>=0) pcs.firePropertyChange(y2Property,null,
                          new Float(conc[substance2]));
    }

    // Methods for setting data specific to reactions.
    public void setAmount(double amount) {
    this.amount = amount;
    // One molecule per 0.01 mol; 1.0 mol gives 100 molecules, the array's full capacity.
    int lower = (int)Math.round(amount*100);
    setNumberOfMolecules(lower);
    }

    // Methods for setting graphical data.
    public void setBoxHeight(int boxHeight) { this.boxHeight = boxHeight; }

    public void setBoxWidth(int boxWidth) { this.boxWidth = boxWidth; }

    public void setConc(double conc[]) { this.conc = conc; }

    public void setIndentX(int indentX) { ix = indentX; }

    public void setIndentY(int indentY) { iy = indentY; }

    public void setInitialRates(double[] rate) { this.initialRate = rate; }

    public void setNumberOfMolecules(int numberOfMolecules) {
    this.numberOfMolecules = Math.min(numberOfMolecules, gasParticle.length);
    }

    public void setParticleWidth(int width) { particleWidth = width; }

    public void setPercent(int percent[]) { this.percent = percent; }

    public void setRelativeMolecularMass(double Mr) { this.Mr = Mr; }

    public void setSubstance1(int n) { substance1 = n; }

    public void setSubstance2(int n) { substance2 = n; }

    public void setSubstanceName(String name) { substanceName = name; }

    public void setTemperature(int T) { this.T = T; }

    public void setTitle(String title) {
    this.title = title;
    repaint();
    }

    public void setVolume(double V) {
    this.V = V;
    // Box size is scaled by volume relative to the molar volume; 2*Vm doubles each side.
    factor = V/Vm;
    }

    public void start() {
    // Guards against starting a second animation thread.
    if (runner==null) {
        runner = new Thread(this);
        runner.start();
    }
    }

    public void stop() {
    if (runner!=null) {
        // run() checks runner on each pass, so the interrupt ends its sleep and the join waits
        // for the frame in hand.
        Thread thread = runner;
        runner = null;
        thread.interrupt();
        try {
            thread.join();
        }
        catch(InterruptedException e) {
            // do nothing.
        }
    }
    }

    public void update(Graphics g) { paint(g); }
}
