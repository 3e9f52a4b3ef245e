/*
 * Supplies the English text for the program's labels as a key/value table. ListResourceBundle
 * calls getContents to build its lookup, and getString(key) then returns the matching value. A key
 * missing here and in any parent bundle makes getString throw MissingResourceException. Keys are
 * grouped by the screen they serve: main buttons, default graph labels, the setup and wizard
 * dialogs, the status line and graph axes. Callers must pass the exact key strings, because lookup
 * is case-sensitive. Values are returned verbatim, including any trailing spaces or punctuation,
 * so text built by appending to them depends on those characters.
 */
package unnamed;

import java.util.ListResourceBundle;

/**
 * Only getContents is written here; key lookup, caching and locale fallback all come from
 * ListResourceBundle.
 */
public class LabelsBundle_us extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair of Strings, and the comment lines only group the rows. The
     * values for "graph" and "saveConfirm" end in spaces that stay in what getString returns, so
     * anything appended after them stays separated. Unit strings such as "s-1" and "w(t) / s-1"
     * are plain text shown as written, not markup.
     */
    private static final Object[][] contents = {
                                       // Main Dialog Buttons
                                       {"start", "Start"},
                                       {"stop", "Stop"},
                                       {"pause", "Pause"},
                                       {"reset", "Reset"},
                                       {"save", "Save"},
                                       {"edit", "Edit"},
                                       {"info", "Info"},
                                       {"wizard", "Wizard"},
                                       {"chart", "Chart"},
                                       // Default Graph Display Labels
                                       {"title", "Title"},
                                       {"axisLabelX", "x / unit"},
                                       {"axisLabelY1", "y1 / unit"},
                                       {"axisLabelY2", "y2 / unit"},
                                       {"comment1", "Comment one."},
                                       {"comment2", "Comment two."},
                                       // Slider Label
                                       {"slider", "Speed:"},
                                       // File Dialog Labels
                                       {"open", "Open"},
                                       // Graph Edit Dialog Labels
                                       {"graph", "Graph "},
                                       {"saveTitle", "Save graph to applet"},
                                       {"saveConfirm", "Graph saved as graph  "},
                                       // Setup Dialog Definitions
                                       {"tabTitle", "Parameters and options"},
                                       {"tab1Label", "Parameters"},
                                       {"tab2Label", "Options"},
                                       // New Button Definitions
                                       {"okButton", "OK"},
                                       {"cancelButton", "Cancel"},
                                       // Setup Dialog Main Panel GUI Elements Labels
                                       {"wizardTitle", "Wizard"},
                                       {"simulationType", "Simulation type:"},
                                       {"cascade", "Cascade"},
                                       {"pipe", "Pipe"},
                                       {"kettles", "Number of kettles;"},
                                       {"kettlesUnit", "Kettle(s)"},
                                       {"flowRate", "Flow rate:"},
                                       {"flowRateUnit", "Liters per hour"},
                                       {"volume", "Fluid volume:"},
                                       {"volumeUnit", "Liters"},
                                       {"simulationTitle", "y-axis functions:"},
                                       {"residenceTimeFunction", "Residence time function"},
                                       {"sumFunction", "Sum function"},
                                       {"timeTitle", "x-axis functions:"},
                                       {"time", "time"},
                                       {"normalisedTime", "normalised time"},
                                       {"displayTitle", "Applet display:"},
                                       {"kettleColorBoxLabel", "Color key"},
                                       {"gridBoxLabel", "Graph grid"},
                                       {"xAxis", "x-axis range:"},
                                       {"xAxisUnit", "minutes"},
                                       {"yAxis", "y-axis range:"},
                                       {"yAxisUnit", "s-1"},
                                       // Status Panel Definition
                                       {"statusInitial", "Appet ready."},
                                       {"statusParameterChange", "Parameter(s) changed and simulation reset. Applet ready."},
                                       {"statusLanguageChange", "Language changed and simulation reset. Applet ready."},
                                       {"statusStart", "Simulation running. . ."},
                                       {"statusPause", "Simulation paused. . ."},
                                       {"statusStop", "Simulation stopped and reset. Applet ready."},
                                       {"statusReset", "Simulation reset. Applet ready."},
                                       {"statusMemory", "Graphs saved: "},
                                       {"opening", "Opening file..."},
                                       // Graphs Definitions
                                       {"residenceTimeSpectrumTitle", "Residence time spectrum"},
                                       {"sumFunctionTitle", "Sum function"},
                                       {"xAxisLabelTime", "Elapsed time/minutes"},
                                       {"xAxisLabelNormalisedTime", "Normalised time"},
                                       {"yAxisLabelResidenceTime", "w(t) / s-1"},
                                       {"yAxisLabelResidenceNormalisedTime", "[w(t)]"},
                                       {"yAxisLabelSumFunctionTime", "W(t)"},
                                       {"yAxisLabelSumFunctionNormalisedTime", "W"},
                               };

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads it to fill its
     * own table, so changing rows afterwards need not change what getString returns.
     */
    public Object[][] getContents() {
        return contents;
    }
}
