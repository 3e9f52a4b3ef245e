/*
 * Computes how far a reaction of reactant A has gone at one elapsed time, using closed-form
 * integrated rate laws; reactant B joins in when orderR2 is positive. It stores the four
 * concentrations and their whole-number percentages for the getters. Each call to function first
 * zeroes all state, so no results carry over between calls.
 */
package unnamed;

// Public class RateIntegrals  --------------------------------------------------

public final class RateIntegrals {

// Field definitions
    private double exponentialTerm;
    private double x;
    private double r1Conc;
    private double r2Conc;
    private double p1Conc;
    private double p2Conc;
    private double sumConc;
    private double[] concentration;
    private int[] percentage;

// Public Class Constructor ---------------------------------------------------------------------

    public RateIntegrals() {
        concentration = new double[4];
        percentage = new int[4];
    }

// Function evaluation and integration ----------------------------------------------------------

    public void function(double aInit, double bInit, int orderR1, int orderR2, double rateConstant, int elapsedTime) {

        resetArrays();

        // With B present the rate is k[A][B], and x is the amount of each reactant used up. Equal
        // starts use a²kt/(1+akt), because with a equal to b the exponential is 1 and the general
        // form becomes 0/0. Otherwise e = exp(-|a-b|kt) and x = ab(1-e)/(max - min·e).
        if(orderR2 > 0){
            if(aInit == bInit) {
                x = aInit * aInit * rateConstant * elapsedTime / (1 + aInit * rateConstant * elapsedTime);
            }
            else {
                exponentialTerm = Math.exp(-Math.abs(aInit - bInit) * rateConstant * elapsedTime);
                x = (aInit * bInit) * (1 - exponentialTerm) / (Math.max(aInit, bInit) - Math.min(aInit, bInit) * exponentialTerm);
            }
            r1Conc = aInit - x;
            r2Conc = bInit - x;
        }
        else{
            // Without B only orders 1 and 2 are handled; any other order leaves r1Conc at zero, so
            // the product shows all of A. Example: a 1, k 0.1, t 10 and order 1 give r1Conc e^-1 ≈
            // 0.368.
            if(orderR1 == 1){
                r1Conc = aInit * Math.exp(-1 * rateConstant * elapsedTime);
            }
            if(orderR1 == 2){
                r1Conc = aInit / (1 + aInit * rateConstant * elapsedTime);
            }
        }

        // Calculate products concentrations
        p1Conc = aInit - r1Conc;
        if(orderR2 > 0){
            p2Conc = bInit - r2Conc;
        }

        // Calculate total concentration and assign absolute concentrations and percentages
        concentration[0] = r1Conc;
        concentration[1] = r2Conc;
        concentration[2] = p1Conc;
        concentration[3] = p2Conc;

        // Each reactant plus its product equals that reactant's start, so sumConc is aInit+bInit
        // with B and aInit without it. The example gives 37, 0, 63, 0; rounding can make the total
        // 99 or 101. A zero total yields NaN ratios, which Math.round turns into 0.
        sumConc = 0.0d;
        for (int i=0; i<=3; i++){
            sumConc = sumConc + concentration[i];
        }
        percentage[0] = (int)Math.round(100.0d * r1Conc / sumConc);
        percentage[1] = (int)Math.round(100.0d * r2Conc / sumConc);
        percentage[2] = (int)Math.round(100.0d * p1Conc / sumConc);
        percentage[3] = (int)Math.round(100.0d * p2Conc / sumConc);

    }

//  Value return methods  -----------------------------------------------------------------------

    public double[] getConcentration(){
        // The live array is returned, so callers see it change on the next function call. The
        // slots hold A, B, A's product and B's product.
        return concentration;
    }

    public int[] getPercentage(){
        return percentage;
    }

//  Reset methods  ------------------------------------------------------------------------------

    public void resetArrays(){
        for (int i=0; i<=3; i++){
            concentration[i] = 0.0d;
            percentage[i] = 0;
        }
        r1Conc = 0.0d;
        r2Conc = 0.0d;
        p1Conc = 0.0d;
        p2Conc = 0.0d;
    }
}
