package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Drives the AWT components as a user's clicks do: events go through the system event queue and
 * are handled on the event thread.
 */
final class Ui
{
	static void user(AWTEvent event) throws Exception
	{
		// postEvent only queues the event. The empty job that follows runs after it on the event
		// thread, so user returns once the event has been handled.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
		edt(() -> {});
	} //end user

	static void release(Component button) throws Exception
	{
		// This is a single release at (5, 5), inside the component.
		user(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false));
	} //end release

	static void edt(Runnable job) throws Exception
	{
		EventQueue.invokeAndWait(job);
	} //end edt

	/**
	 * Polls up to a generous deadline, since the run's threads share a noisy machine.
	 */
	static void waitFor(String what, BooleanSupplier condition) throws Exception
	{
		// The deadline is 20 s. The loop polls every millisecond and fails with what it was
		// waiting for.
		long deadline = System.currentTimeMillis() + 20000;

		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > deadline)
				fail("timed out waiting for " + what);
			Thread.sleep(1);
		} //end while
	} //end waitFor

	static Object field(Object owner, String name)
	{
		// getDeclaredField sees only a class's own fields, so the search climbs through the
		// superclasses, and the nearest declaring class wins. A field found nowhere is an
		// assertion failure.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			}
			catch (NoSuchFieldException e)
			{
			}
			catch (IllegalAccessException e)
			{
				throw new AssertionError(e);
			} //end try
		} //end for
		throw new AssertionError("no field " + name);
	} //end field
} //end Ui
