/*
 * Formats a double to a settable number of decimal places, 1 by default, by scaling with a power
 * of ten, rounding to a long and splitting the digits at the point.
 */
package caldaren.utils;

public class DecimalPlaces {
	
 	private String numberString, integers, decimals;
	private int dp;
	
	public DecimalPlaces() {
		numberString = "";
		dp = 1;
	}

	public String round(double num) {
		int dpCounter;
		integers = "";
		decimals = "";
		if(this.dp > 0) {
			long d = Math.round(num*(Math.pow(10,this.dp)));
			// The digits are laid out without the sign, which is put back in front at the end.
			String tempNumberString = String.valueOf(Math.abs(d));
			// Pads short results: dp 3 and 0.005 round to 5, giving decimals 005 and 0.005.
			if(tempNumberString.length() < dp) {
				for(int i=0; i<dp-tempNumberString.length(); i++) {
					decimals += "0";
				}
				decimals += tempNumberString;
				integers += "0";
			} else {
				dpCounter = tempNumberString.length() - this.dp;
				decimals = tempNumberString.substring(dpCounter);
				integers = tempNumberString.substring(0,dpCounter);
				// When the digits exactly fill the decimals, e.g. 0.25 at dp 2, a leading 0 is
				// added.
				if(integers.equals("")) {
					integers += "0";
				}
			}
			numberString = (d < 0 ? "-" : "")+integers+"."+decimals;
		} else if(this.dp == 0) {
			numberString = String.valueOf((int)Math.round(num));
		}
		return numberString;
	}
	
	public final void setDecimalPlaces(int i) {
		this.dp = i;
	}

}
