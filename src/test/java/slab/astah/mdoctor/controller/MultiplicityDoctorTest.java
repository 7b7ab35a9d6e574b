/*
 * Builds each case in project P as classes and associations on class diagram CD plus instances and
 * links on object diagram OD, serves that project through StandInAccessor, runs
 * MultiplicityDoctor.action() and compares the messages that MessageCreater makes for its problems
 * with the expected ones. Both lists are sorted, so the order in which problems are found does not
 * matter. The helpers draw as they create, so only what they return is part of a diagram; a class
 * built with new StandIn.Clazz and never drawn is absent from CD.
 */
package slab.astah.mdoctor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import astah.standin.StandIn;
import astah.standin.StandInAccessor;

import com.change_vision.jude.api.inf.model.IDiagram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import slab.astah.mdoctor.controller.InstanceChecker.InstanceNameCheckOption;
import slab.astah.mdoctor.controller.MultiplicityDoctor.MultiplicityOptionType;
import slab.astah.mdoctor.model.problem.Problem;
import slab.astah.mdoctor.view.MessageCreater;

/**
 * The rules of the diagnosis, seen in the messages of the problems that action() finds.
 */
public class MultiplicityDoctorTest {

	/**
	 * JUnit makes a new test object for each test, so every test starts from an empty project;
	 * StandInAccessor is one shared object, so each run serves this project again before
	 * diagnosing.
	 */
	private StandIn.Project project = new StandIn.Project("P");
	private StandIn.Diagram classDiagram = project.addDiagram("CD");
	private StandIn.Diagram objectDiagram = project.addDiagram("OD");

	private StandIn.Clazz clazz(String name, boolean isAbstract) {
		StandIn.Clazz clazz = new StandIn.Clazz(name, isAbstract);
		classDiagram.draw(clazz);
		return clazz;
	}

	private void associate(StandIn.Clazz type0, String role0, String multiplicity0, StandIn.Clazz type1,
			String role1, String multiplicity1) {
		classDiagram.draw(new StandIn.Association(type0, role0, multiplicity0, type1, role1, multiplicity1));
	}

	private StandIn.Instance instance(String name, StandIn.Clazz classifier) {
		StandIn.Instance instance = new StandIn.Instance(name, classifier);
		objectDiagram.draw(instance);
		return instance;
	}

	private void link(StandIn.Instance instance0, String role0, StandIn.Instance instance1, String role1) {
		objectDiagram.draw(new StandIn.Link(instance0, role0, instance1, role1));
	}

	/**
	 * Diagnoses whatever StandInAccessor serves at the time of the call; the overload without
	 * arguments serves P with OD first, and a later call in the same test reuses that.
	 */
	private List<String> diagnose(MultiplicityOptionType multiplicityOption, InstanceNameCheckOption nameOption)
			throws Exception {
		MultiplicityDoctor doctor = new MultiplicityDoctor(multiplicityOption, nameOption);
		doctor.action();
		List<String> messages = new ArrayList<String>();
		for (Problem problem : doctor.getCheckResult()) {
			messages.add(MessageCreater.getMessage(problem));
		}
		Collections.sort(messages);
		return messages;
	}

	private List<String> diagnose() throws Exception {
		StandInAccessor.get().serve(project, objectDiagram);
		return diagnose(MultiplicityOptionType.ERROR, InstanceNameCheckOption.CHECK);
	}

	private static List<String> sorted(String... messages) {
		List<String> list = new ArrayList<String>(Arrays.asList(messages));
		Collections.sort(list);
		return list;
	}

	/**
	 * fail() throws AssertionError, an Error rather than an Exception, so a run that does not
	 * refuse escapes the catch and fails the test instead of having its message compared.
	 */
	private static void assertRefused(IDiagram current, StandIn.Project project, String message) {
		StandInAccessor.get().serve(project, current);
		try {
			new MultiplicityDoctor(MultiplicityOptionType.ERROR, InstanceNameCheckOption.CHECK).action();
			fail();
		} catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void actionRefusesWithoutADiagramOfAPackageThatHasAClassDiagram() {
		StandIn.Clazz owner = clazz("Owner", false);
		// No current diagram at all.
		assertRefused(null, project, "クラス図，またはオブジェクト図が選択されていません");
		// A diagram whose container is the class Owner, not a package.
		assertRefused(new StandIn.Diagram("inner", owner), project, "パッケージ直下の図が選択されていません");
		StandIn.Project noClasses = new StandIn.Project("Q");
		// Q's only diagram shows an instance and no class, and that is reported as the package
		// having no class diagram.
		StandIn.Diagram objects = noClasses.addDiagram("OD").draw(new StandIn.Instance("o", owner));
		assertRefused(objects, noClasses, "パッケージにクラス図がありません．");
	}

	@Test
	public void instanceProblemsStopTheRunAndDuplicateNamesCountOnlyUnderCheck() throws Exception {
		StandIn.Clazz person = clazz("Person", false);
		StandIn.Clazz shape = clazz("Shape", true);
		// This self-association has no multiplicity at either end, yet no multiplicity message is
		// expected below, so the instance problems end the run before associations are checked.
		associate(person, "", "", person, "friend", "");
		instance("x", null);
		// Ghost is never drawn on CD, so it counts as missing from the class diagram.
		instance("g", new StandIn.Clazz("Ghost", false));
		instance("s", shape);
		instance("p", person);
		// Two instances named p of the same class on OD give one duplicate message.
		instance("p", person);

		assertEquals(sorted("インスタンス[x]のベースクラスが指定されていません",
				"インスタンス[g]のベースクラス[Ghost]がクラス図に存在しません",
				"インスタンス[s]のベースクラス[Shape]は抽象クラスです",
				"[OD]にクラス[Person]のインスタンス[p]が複数存在しています"), diagnose());
		// With IGNORE the duplicate names give no message, while the other three problems remain.
		assertEquals(sorted("インスタンス[x]のベースクラスが指定されていません",
				"インスタンス[g]のベースクラス[Ghost]がクラス図に存在しません",
				"インスタンス[s]のベースクラス[Shape]は抽象クラスです"),
				diagnose(MultiplicityOptionType.ERROR, InstanceNameCheckOption.IGNORE));
	}

	@Test
	public void missingMultiplicityIsReportedOrSetByTheOption() throws Exception {
		StandIn.Clazz a = clazz("A", false);
		StandIn.Clazz b = clazz("B", false);
		associate(a, "a", "", b, "b", "");
		instance("a1", a);
		instance("b1", b);

		// Under ERROR each end without a multiplicity is one problem, named from the class at the
		// other end: the end with role b is reported as from A to B.
		assertEquals(sorted("関連(クラス[A]からクラス[B]，ロール名[b])に多重度が付けられていません",
				"関連(クラス[B]からクラス[A]，ロール名[a])に多重度が付けられていません"), diagnose());
		// ONETOONE gives each end a lower bound of 1, so a1 and b1, which have no links, each have
		// 0 links, below 1.
		assertEquals(sorted("インスタンス(a1:A)からクラス[B]のインスタンスへのリンク数が[0]で，ロール名[b]の関連の多重度の下限[1]を逸脱しています",
				"インスタンス(b1:B)からクラス[A]のインスタンスへのリンク数が[0]で，ロール名[a]の関連の多重度の下限[1]を逸脱しています"),
				diagnose(MultiplicityOptionType.ONETOONE, InstanceNameCheckOption.CHECK));
		// ZEROTOONE raises no bound problem for 0 links; instead each direction lacks an example
		// at the upper bound and a link to an instance of the target class, which the message
		// names as its own derived class.
		assertEquals(sorted("関連(クラス[A]からクラス[B]，ロール名[b])について，多重度の上限の例がありません",
				"関連(クラス[B]からクラス[A]，ロール名[a])について，多重度の上限の例がありません",
				"クラス[A]のインスタンスからクラス[B]の派生クラス[B]のインスタンスに繋がるリンク例がありません",
				"クラス[B]のインスタンスからクラス[A]の派生クラス[A]のインスタンスに繋がるリンク例がありません"),
				diagnose(MultiplicityOptionType.ZEROTOONE, InstanceNameCheckOption.CHECK));
	}

	@Test
	public void duplicateRoleNamesToASuperclassAndItsSubclassClashInEitherOrder() throws Exception {
		StandIn.Clazz a = clazz("A", false);
		StandIn.Clazz b = clazz("B", false);
		// SubB inherits the association of B, so A reaches both B and SubB through role r.
		StandIn.Clazz subB = clazz("SubB", false).extend(b);
		associate(a, "a", "1", b, "r", "1");
		associate(a, "a", "1", subB, "r", "1");

		// The clash is reported once per side: from A the role r is doubled between B and SubB,
		// and from SubB the role a is doubled between its own association and the one inherited
		// from B.
		assertEquals(sorted("クラス[A]からクラス[B]の関連においてロール名[r]が重複しています",
				"クラス[SubB]からクラス[A]の関連においてロール名[a]が重複しています"), diagnose());
	}

	@Test
	public void linksMatchInheritedRelationsAndOtherLinksAreReported() throws Exception {
		StandIn.Clazz company = clazz("Company", false);
		StandIn.Clazz person = clazz("Person", true);
		// Person is abstract, so only instances of its subclass Employee can fill the staff end.
		StandIn.Clazz employee = clazz("Employee", false).extend(person);
		associate(company, "employer", "0..*", person, "staff", "0..*");
		StandIn.Instance c = instance("c", company);
		StandIn.Instance e = instance("e", employee);
		// c2 and e2 have no links, which the 0..* bounds allow.
		instance("c2", company);
		instance("e2", employee);
		// Matches the Company to Person association through Employee's superclass and gives no
		// message.
		link(c, "employer", e, "staff");
		// No association has the role boss, so this link is reported once from each of its two
		// ends.
		link(c, "boss", e, "staff");

		assertEquals(sorted("リンク(インスタンス[c]からインスタンス[e])に対応する関連が存在していません",
				"リンク(インスタンス[e]からインスタンス[c])に対応する関連が存在していません"), diagnose());
	}

	@Test
	public void linkCountsOutsideTheMultiplicityAreReportedButNoneExceedsAnUnlimitedBound() throws Exception {
		StandIn.Clazz order = clazz("Order", false);
		StandIn.Clazz item = clazz("Item", false);
		// AssociationEnd turns "*" into lower and upper -1, since splitting it on ".." leaves one
		// part, while "1..2" gives 1 and 2.
		associate(order, "order", "*", item, "items", "1..2");
		instance("o1", order);
		StandIn.Instance o2 = instance("o2", order);
		StandIn.Instance o3 = instance("o3", order);
		StandIn.Instance i1 = instance("i1", item);
		instance("i4", item);
		// o2 gets three items, one more than the upper bound 2.
		link(o2, "order", i1, "items");
		link(o2, "order", instance("i2", item), "items");
		link(o2, "order", instance("i3", item), "items");
		// i1 thus has two orders and i4 none, and neither is reported because the order end has no
		// limit; o1 with 0 items is below 1, and o3 with 1 is within 1..2.
		link(o3, "order", i1, "items");

		assertEquals(sorted("インスタンス(o1:Order)からクラス[Item]のインスタンスへのリンク数が[0]で，ロール名[items]の関連の多重度の下限[1]を逸脱しています",
				"インスタンス(o2:Order)からクラス[Item]のインスタンスへのリンク数が[3]で，ロール名[items]の関連の多重度の上限[2]を逸脱しています"),
				diagnose());
	}

	@Test
	public void missingExamplesAreReportedForRelationsWithoutAMultiplicityProblem() throws Exception {
		StandIn.Clazz a = clazz("A", false);
		StandIn.Clazz b = clazz("B", true);
		StandIn.Clazz b1 = clazz("B1", false).extend(b);
		clazz("B2", false).extend(b);
		StandIn.Clazz c = clazz("C", false);
		// B is abstract with subclasses B1 and B2, and only B1 gets an instance.
		associate(a, "a", "*", b, "bs", "1..3");
		associate(a, "owner", "1", c, "cs", "1..*");
		// A second association between A and C, whose role y requires exactly 2.
		associate(a, "x", "*", c, "y", "2");
		StandIn.Instance a1 = instance("a1", a);
		StandIn.Instance a2 = instance("a2", a);
		StandIn.Instance b1a = instance("b1", b1);
		link(a1, "a", b1a, "bs");
		link(a2, "a", b1a, "bs");
		link(a1, "owner", instance("c1", c), "cs");
		// Each A now links one B1 and one C through owner and cs, b1 has two As, and no link uses
		// the roles x or y.
		link(a2, "owner", instance("c2", c), "cs");

		// Every expected message is a missing example except those for y: a1 and a2 each have 0 of
		// the 2 C they need, and no missing-example message appears for that direction, while the
		// reverse role x still gets one. Worked: bs allows up to 3 but each A has 1, and no A has
		// 2 Cs through cs.
		assertEquals(sorted("関連(クラス[A]からクラス[B]，ロール名[bs])について，多重度の上限の例がありません",
				"クラス[A]のインスタンスからクラス[B]の派生クラス[B2]のインスタンスに繋がるリンク例がありません",
				"関連(クラス[B]からクラス[A]，ロール名[a])について，多重度の下限の例がありません",
				"関連(クラス[A]からクラス[C]，ロール名[cs])について，リンク数が[2]以上の例がありません",
				"インスタンス(a1:A)からクラス[C]のインスタンスへのリンク数が[0]で，ロール名[y]の関連の多重度の下限[2]を逸脱しています",
				"インスタンス(a2:A)からクラス[C]のインスタンスへのリンク数が[0]で，ロール名[y]の関連の多重度の下限[2]を逸脱しています",
				"関連(クラス[C]からクラス[A]，ロール名[x])について，リンク数が[1]以上の例がありません"), diagnose());
	}
}
