/*
 * OSGi bundle activator whose constructor, start and stop all do nothing.
 */
package slab.astah;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	public Activator() {
	}

	public void start(BundleContext context) {
	}

	public void stop(BundleContext context) {
	}

}
