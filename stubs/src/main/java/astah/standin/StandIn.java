/* Stand-in for the Astah API (Astah supplies the real one): small in-memory models of a project,
 * from which the launcher and the tests build their projects. */
package astah.standin;

import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IClassDiagram;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IGeneralization;
import com.change_vision.jude.api.inf.model.IInstanceSpecification;
import com.change_vision.jude.api.inf.model.ILink;
import com.change_vision.jude.api.inf.model.ILinkEnd;
import com.change_vision.jude.api.inf.model.IModel;
import com.change_vision.jude.api.inf.model.IMultiplicityRange;
import com.change_vision.jude.api.inf.model.INamedElement;
import com.change_vision.jude.api.inf.model.IPackage;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.util.ArrayList;
import java.util.List;

public class StandIn {

	static class Named implements INamedElement {
		String name;

		Named(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}
	}

	public static class UmlPackage extends Named implements IPackage {
		private List<IDiagram> diagrams = new ArrayList<IDiagram>();
		private List<INamedElement> ownedElements = new ArrayList<INamedElement>();

		public UmlPackage(String name) {
			super(name);
		}

		public Diagram addDiagram(String name) {
			Diagram diagram = new Diagram(name, this);
			diagrams.add(diagram);
			return diagram;
		}

		public UmlPackage addPackage(String name) {
			UmlPackage pkg = new UmlPackage(name);
			ownedElements.add(pkg);
			return pkg;
		}

		@Override
		public IDiagram[] getDiagrams() {
			return diagrams.toArray(new IDiagram[0]);
		}

		@Override
		public INamedElement[] getOwnedElements() {
			// Only packages added through addPackage are owned here, not the classes drawn on
			// diagrams, whereas in Astah a package's owned elements include its classes.
			return ownedElements.toArray(new INamedElement[0]);
		}
	}

	public static class Project extends UmlPackage implements IModel {
		public Project(String name) {
			super(name);
		}
	}

	public static class Diagram extends Named implements IClassDiagram {
		private IElement container;
		private List<IPresentation> presentations = new ArrayList<IPresentation>();

		public Diagram(String name, IElement container) {
			super(name);
			this.container = container;
		}

		/**
		 * Draws each element on this diagram as one presentation.
		 */
		public Diagram draw(IElement... elements) {
			for (IElement element : elements) {
				presentations.add(() -> element);
			}
			return this;
		}

		@Override
		public IElement getContainer() {
			return container;
		}

		@Override
		public IPresentation[] getPresentations() {
			return presentations.toArray(new IPresentation[0]);
		}
	}

	public static class Clazz extends Named implements IClass {
		private boolean isAbstract;
		private List<IGeneralization> generalizations = new ArrayList<IGeneralization>();
		private List<IGeneralization> specializations = new ArrayList<IGeneralization>();

		public Clazz(String name, boolean isAbstract) {
			super(name);
			this.isAbstract = isAbstract;
		}

		public Clazz extend(Clazz superClass) {
			Generalization generalization = new Generalization(superClass, this);
			generalizations.add(generalization);
			superClass.specializations.add(generalization);
			return this;
		}

		@Override
		public boolean isAbstract() {
			return isAbstract;
		}

		@Override
		public IGeneralization[] getGeneralizations() {
			return generalizations.toArray(new IGeneralization[0]);
		}

		@Override
		public IGeneralization[] getSpecializations() {
			return specializations.toArray(new IGeneralization[0]);
		}
	}

	static class Generalization implements IGeneralization {
		private IClass superType;
		private IClass subType;

		Generalization(IClass superType, IClass subType) {
			this.superType = superType;
			this.subType = subType;
		}

		@Override
		public IClass getSuperType() {
			return superType;
		}

		@Override
		public IClass getSubType() {
			return subType;
		}
	}

	/**
	 * Each end has a type, a role name and a multiplicity written as in a diagram: "" for none,
	 * "1", "*", "0..1", "1..*".
	 */
	public static class Association extends Named implements IAssociation {
		private IAttribute[] memberEnds;

		public Association(Clazz type0, String role0, String multiplicity0, Clazz type1, String role1,
				String multiplicity1) {
			super("");
			memberEnds = new IAttribute[] { new AssociationEnd(type0, role0, multiplicity0),
					new AssociationEnd(type1, role1, multiplicity1) };
		}

		@Override
		public IAttribute[] getMemberEnds() {
			return memberEnds;
		}
	}

	static class AssociationEnd extends Named implements IAttribute, IMultiplicityRange {
		private IClass type;
		private int lower = -100;
		private int upper = -100;

		AssociationEnd(IClass type, String roleName, String multiplicity) {
			super(roleName);
			this.type = type;
			if (!multiplicity.isEmpty()) {
				String[] bounds = multiplicity.split("\\.\\.");
				lower = bound(bounds[0]);
				upper = bound(bounds[bounds.length - 1]);
			}
		}

		private static int bound(String text) {
			return text.equals("*") ? -1 : Integer.parseInt(text);
		}

		@Override
		public IClass getType() {
			return type;
		}

		@Override
		public IMultiplicityRange[] getMultiplicity() {
			return new IMultiplicityRange[] { this };
		}

		@Override
		public int getLower() {
			return lower;
		}

		@Override
		public int getUpper() {
			return upper;
		}
	}

	public static class Instance extends Named implements IInstanceSpecification {
		private IClass classifier;

		public Instance(String name, IClass classifier) {
			super(name);
			this.classifier = classifier;
		}

		@Override
		public IClass getClassifier() {
			return classifier;
		}

		@Override
		public void setName(String name) {
			String old = this.name;
			this.name = name;
			StandInAccessor.get().edited(this, () -> this.name = old);
		}

		@Override
		public void setClassifier(IClass classifier) {
			IClass old = this.classifier;
			this.classifier = classifier;
			StandInAccessor.get().edited(this, () -> this.classifier = old);
		}
	}

	public static class Link extends Named implements ILink {
		private ILinkEnd[] memberEnds;

		public Link(Instance instance0, String role0, Instance instance1, String role1) {
			super("");
			memberEnds = new ILinkEnd[] { new LinkEnd(instance0, role0), new LinkEnd(instance1, role1) };
		}

		@Override
		public ILinkEnd[] getMemberEnds() {
			return memberEnds;
		}
	}

	static class LinkEnd extends Named implements ILinkEnd {
		private IInstanceSpecification type;

		LinkEnd(IInstanceSpecification type, String roleName) {
			super(roleName);
			this.type = type;
		}

		@Override
		public IInstanceSpecification getType() {
			return type;
		}
	}
}
