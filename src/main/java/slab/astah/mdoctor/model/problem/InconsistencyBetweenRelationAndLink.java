/*
 * Inconsistency for a single directed link. getTargetClassDiagram always returns null, so location
 * 1 always falls back to the default. Location 2 is the object diagram of the link's source
 * instance.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import slab.astah.mdoctor.model.NDirectedLink;
import slab.astah.mdoctor.model.NInstance;

public class InconsistencyBetweenRelationAndLink extends Inconsistency {

	private NDirectedLink targetLink;

	public InconsistencyBetweenRelationAndLink(NDirectedLink link) {
		targetLink = link;
	}

	@Override
	public IClassDiagram getTargetClassDiagram() {

		return null;
	}

	@Override
	public IClassDiagram getTargetObjectDiagram() {

		// The source instance's diagram is used; the target instance's diagram is not consulted.
		return targetLink.getSource().getObjectDiagram();
	}

	public NDirectedLink getTargetLink() {

		return targetLink;
	}

	public NInstance getSourceInstance() {

		return getTargetLink().getSource();
	}

	public NInstance getTargetInstance() {

		return getTargetLink().getTarget();
	}
}
