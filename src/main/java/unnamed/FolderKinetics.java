/*
 * Each createFile() call builds a fresh table of eight keyed values, and the constructor fills it
 * with fixed defaults so getCurrentFile() never returns null.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Holds the kinetics settings as a table of named values.
 *
 */
public class FolderKinetics {
    private Hashtable currentFile;

    public FolderKinetics() { createDefaultFile(); }

    private final void createDefaultFile() {
    createFile(1, 1, 1.0, 1.0, 298, 200,
               0,
           2);
    }

    public final Hashtable getCurrentFile() {
    return currentFile;
    }

    public final void createFile(int r1_order, int r2_order,
                     double r1_init,
                     double r2_init,
                     int T, int Ea,
                     int substance1, int substance2)
    {
    Hashtable h = new Hashtable();

    // Readers get boxed objects and must cast; r1Init and r2Init are the only Double entries, the
    // rest are Integer.
    h.put("r1Order", new Integer(r1_order));
    h.put("r2Order", new Integer(r2_order));
    h.put("r1Init", new Double(r1_init));
    h.put("r2Init", new Double(r2_init));
    h.put("T", new Integer(T));
    h.put("Ea", new Integer(Ea));
    h.put("substance1", new Integer(substance1));
    h.put("substance2", new Integer(substance2));
    // The table is replaced whole, so one taken earlier from getCurrentFile() keeps its old
    // values.
    currentFile = h;
    }
}
