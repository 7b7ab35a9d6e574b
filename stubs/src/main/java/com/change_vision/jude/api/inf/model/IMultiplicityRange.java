/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.model;

/**
 * A bound of -1 stands for "*"; an end with no multiplicity has -100 for both bounds.
 */
public interface IMultiplicityRange {

	int getLower();

	int getUpper();
}
