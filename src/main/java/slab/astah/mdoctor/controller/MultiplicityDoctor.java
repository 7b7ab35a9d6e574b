/*
 * Runs the full check on the package that contains the diagram open in the Astah editor, and
 * stores the problems in checkResult for getCheckResult. action splits the package's class-type
 * diagrams into class diagrams, which show at least one class, and object diagrams, which show
 * none, then builds an NModel from them. The stages then run in order: build problems, missing
 * multiplicities, role-name clashes, and finally link, bundle-bound and example-coverage checks.
 * Each of the first three stages ends the run if any problems have accumulated, so the later
 * checkers always see a model where every relation has a multiplicity.
 */
package slab.astah.mdoctor.controller;

import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IClassDiagram;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IPackage;
import com.change_vision.jude.api.inf.project.ProjectAccessor;
import com.change_vision.jude.api.inf.project.ProjectAccessorFactory;
import com.change_vision.jude.api.inf.view.IDiagramViewManager;

import java.util.ArrayList;
import java.util.List;

import slab.astah.common.AstahClassUtilities;
import slab.astah.mdoctor.model.NDirectedRelation;
import slab.astah.mdoctor.model.NModel;
import slab.astah.mdoctor.model.NModelBuilder;
import slab.astah.mdoctor.model.problem.Problem;
import slab.astah.mdoctor.model.problem.UnqualifyMultiplicity;

public class MultiplicityDoctor {

	public static enum MultiplicityOptionType {
		ERROR, ZEROTOONE, ONETOONE
	};

	private List<Problem> checkResult;
	private MultiplicityOptionType multiplicityOption;
	private InstanceChecker.InstanceNameCheckOption instanceNameCheckOption;

	public MultiplicityDoctor(MultiplicityOptionType multiplicityOption,
			InstanceChecker.InstanceNameCheckOption instanceNameCheckOption) {
		this.multiplicityOption = multiplicityOption;
		this.instanceNameCheckOption = instanceNameCheckOption;
	}

	public List<Problem> getCheckResult() {
		return checkResult;
	}

	/**
	 * Throws an Exception with a user-facing message when no diagram is open, when the diagram's
	 * container is not a package, or when that package holds no class diagram.
	 */
	public void action() throws Exception {
		ProjectAccessor projectAccessor = ProjectAccessorFactory
				.getProjectAccessor();
		IDiagramViewManager diagramViewManager = projectAccessor
				.getViewManager().getDiagramViewManager();
		IDiagram diagram = diagramViewManager.getCurrentDiagram();

		if (diagram == null) {
			throw new Exception("クラス図，またはオブジェクト図が選択されていません");
		}

		IElement container = diagram.getContainer();

		if (!(container instanceof IPackage)) {
			throw new Exception("パッケージ直下の図が選択されていません");
		}

		IPackage pack = (IPackage) container;

		List<IClassDiagram> classDiagrams = getClassDiagrams(projectAccessor,
				pack);
		if (classDiagrams.size() <= 0) {
			throw new Exception("パッケージにクラス図がありません．");
		}
		List<IClassDiagram> objectDiagrams = getObjectDiagrams(projectAccessor,
				pack);
		NModelBuilder modelBuilder = new NModelBuilder(classDiagrams,
				objectDiagrams, instanceNameCheckOption);
		NModel model = modelBuilder.build();

		model.display();

		// checkResult is replaced only at this point, so if an exception is thrown earlier,
		// getCheckResult still returns the previous run's list, or null before any run.
		checkResult = new ArrayList<Problem>();

		checkResult.addAll(modelBuilder.getBuildProblems());
		if(!checkResult.isEmpty()){
			return;
		}
		
		for (NDirectedRelation relation : model.getRelationManager()
				.getAllRelations()) {
			if (relation.hasMultiplicity()) {
				continue;
			}

			// ERROR reports the missing multiplicity, while ZEROTOONE and ONETOONE fill in 0..1 or
			// 1..1 so checking can continue.
			switch (multiplicityOption) {
			case ERROR:
				checkResult.add(new UnqualifyMultiplicity(relation));
				break;
			case ZEROTOONE:
				relation.setMultiplicity(0, 1);
				break;
			case ONETOONE:
				relation.setMultiplicity(1, 1);
				break;
			}
		}

		if(!checkResult.isEmpty()){
			return;
		}
		
		RelationChecker rChecker = new RelationChecker(model);
		checkResult.addAll(rChecker.doCheck());

		if(!checkResult.isEmpty()){
			return;
		}
		
		// The last three checkers run unconditionally and their results are combined. The bundle
		// check runs before the example check so that relations it flags are skipped there.
		BetweenRelationAndLinkChecker rlChecker = new BetweenRelationAndLinkChecker(
				model);
		checkResult.addAll(rlChecker.doCheck());

		BetweenMultiplicityAndLinkBundleChecker mlChecker = new BetweenMultiplicityAndLinkBundleChecker(
				model);
		checkResult.addAll(mlChecker.doCheck());

		InsufficientExamplesChecker ieChecker = new InsufficientExamplesChecker(
				model);
		checkResult.addAll(ieChecker.doCheck());
	}

	private List<IClassDiagram> getObjectDiagrams(
			ProjectAccessor projectAccessor, IPackage container) {

		List<IClassDiagram> diagrams = new ArrayList<IClassDiagram>();

		// Object diagrams are the class-type diagrams in which isClassDiagram finds no class
		// element.
		for (IDiagram diagram : container.getDiagrams()) {

			if (diagram instanceof IClassDiagram) {
				IClassDiagram classDiagram = (IClassDiagram) diagram;
				if (!isClassDiagram(classDiagram))
					diagrams.add(classDiagram);
			}
		}

		return diagrams;
	}

	private List<IClassDiagram> getClassDiagrams(
			ProjectAccessor projectAccessor, IPackage container) {

		List<IClassDiagram> diagrams = new ArrayList<IClassDiagram>();

		for (IDiagram diagram : container.getDiagrams()) {

			if (diagram instanceof IClassDiagram) {
				IClassDiagram classDiagram = (IClassDiagram) diagram;
				if (isClassDiagram(classDiagram))
					diagrams.add(classDiagram);
			}
		}

		return diagrams;
	}

	/**
	 * A diagram counts as a class diagram when AstahClassUtilities finds at least one IClass
	 * element in it.
	 */
	private boolean isClassDiagram(IClassDiagram diagram) {
		if (AstahClassUtilities.getAllElements(diagram, IClass.class)
				.isEmpty()) {
			return false;
		} else {
			return true;
		}

	}

}
