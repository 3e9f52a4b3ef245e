package caldaren.utils;

/**
 * Tells which operating system the program runs on, from the os.name system property.
 */
public class OperatingSystem {

	public static boolean isMacintosh() {
		// This is a case-sensitive prefix test, so a name such as "Mac OS X" matches.
		return System.getProperty("os.name").startsWith("Mac");
	}

}
