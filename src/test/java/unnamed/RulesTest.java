package unnamed;

import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;

import org.junit.Test;

import caldaren.utils.DecimalPlaces;

import static org.junit.Assert.*;

/**
 * The rules that the jobs rest on: the rate laws, the wizard's input rules and the rounding of
 * every figure shown.
 */
public class RulesTest
{
	@Test
	public void rateLawsIntegrate()
	{
		RateIntegrals r = new RateIntegrals();

		// Rate = k[A]
		r.function(0.5, 0, 1, 0, 0.1, 10);
		// kt = 0.1 × 10 = 1, so [A] = 0.5/e ≈ 0.184, which leaves 37% of A and turns 63% into C.
		double a = 0.5 * Math.exp(-1);
		assertArrayEquals(new double[] {a, 0, 0.5 - a, 0}, r.getConcentration(), 1e-12);
		assertArrayEquals(new int[] {37, 0, 63, 0}, r.getPercentage());

		// Rate = k[A][A]
		r.function(0.5, 0, 2, 0, 0.1, 10);
		// 1/[A] = 1/0.5 + kt = 3, so [A] = 1/3.
		assertArrayEquals(new double[] {0.5 / 1.5, 0, 0.5 - 0.5 / 1.5, 0}, r.getConcentration(), 1e-12);

		// Rate = k[A][B] with equal amounts
		r.function(0.2, 0.2, 1, 1, 1, 5);
		// 1/[A] = 1/0.2 + kt = 5 + 5 = 10, so [A] = [B] = 0.1.
		assertArrayEquals(new double[] {0.1, 0.1, 0.1, 0.1}, r.getConcentration(), 1e-12);

		// With unequal amounts, ln(b[A] / a[B]) = (a - b)kt ...
		r.function(0.3, 0.2, 1, 1, 2, 5);
		double[] c = r.getConcentration();
		// (a - b)kt = 0.1 × 2 × 5 = 1.
		assertEquals(1.0, Math.log(0.2 * c[0] / (0.3 * c[1])), 1e-9);

		// ... and the smaller amount runs out, however large kt grows.
		r.function(0.3, 0.2, 1, 1, 345, 1000);
		assertArrayEquals(new double[] {0.1, 0, 0.2, 0.2}, r.getConcentration(), 1e-12);
		r.function(0.2, 0.3, 1, 1, 345, 1000);
		assertArrayEquals(new double[] {0, 0.1, 0.2, 0.2}, r.getConcentration(), 1e-12);
	} //end rateLawsIntegrate

	@Test
	public void wizardClampsAndIndexesItsInputs()
	{
		WizardPanelOne panel = new WizardPanelOne();

		type(panel.temp, "5000");
		// Temperatures are capped at 1000, and Ea is held within 0 to 400.
		assertEquals(1000, panel.getT());
		type(panel.actEnergy, "-5");
		assertEquals(0, panel.getEa());
		type(panel.actEnergy, "500");
		assertEquals(400, panel.getEa());

		// The heading item "[B]" stands for no B at all.
		panel.concB.select(0);
		panel.concB.dispatchEvent(new ItemEvent(panel.concB, ItemEvent.ITEM_STATE_CHANGED, "[B]", ItemEvent.SELECTED));
		assertEquals(0.0, panel.getR2Init(), 0);
	} //end wizardClampsAndIndexesItsInputs

	@Test
	public void decimalPlacesRound()
	{
		DecimalPlaces dp = new DecimalPlaces();

		dp.setDecimalPlaces(2);
		assertEquals("3.14", dp.round(3.14159));
		// Halves round away from zero, and the sign is kept even when the value is small.
		assertEquals("0.05", dp.round(0.049));
		assertEquals("-0.05", dp.round(-0.049));
		assertEquals("-1.50", dp.round(-1.5));
		dp.setDecimalPlaces(3);
		assertEquals("0.500", dp.round(0.5));
		dp.setDecimalPlaces(0);
		// With 0 places there is no decimal point, and 2.5 rounds up to 3.
		assertEquals("3", dp.round(2.5));
	} //end decimalPlacesRound

	private static void type(TextField field, String text)
	{
		field.setText(text);
		field.dispatchEvent(new TextEvent(field, TextEvent.TEXT_VALUE_CHANGED));
	} //end type
} //end RulesTest
