/*
 * Stand-in for the Quaqua look and feel library, which no registry serves.
 * It only hands on to a look and feel that the JDK has.
 */
package ch.randelshofer.quaqua;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class QuaquaManager {
	/**
	 * Gives the JDK's cross-platform look and feel, in place of Quaqua's.
	 */
	public static LookAndFeel getLookAndFeel() throws Exception {
		return (LookAndFeel) Class.forName(UIManager.getCrossPlatformLookAndFeelClassName()).getDeclaredConstructor().newInstance();
	}
}
