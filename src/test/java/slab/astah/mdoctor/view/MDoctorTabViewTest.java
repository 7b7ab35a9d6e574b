/*
 * Drives the plug-in the way the host does: createTab reads the first view element of plugin.xml,
 * checks that its type is extraTab and builds its class by reflection, and find searches the Swing
 * component tree of the tab. Tests serve a project through StandInAccessor, then press the check
 * button, select a table row or edit instances inside TransactionManager transactions, and check
 * the table, the log file, the current diagram or the edited model.
 */
package slab.astah.mdoctor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import astah.standin.StandIn;
import astah.standin.StandInAccessor;

import com.change_vision.jude.api.inf.editor.TransactionManager;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.ui.IPluginExtraTabView;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * One test for each use of the plug-in, through the tab that plugin.xml names.
 */
public class MDoctorTabViewTest {

	private StandIn.Project project = new StandIn.Project("P");
	private StandIn.Diagram classDiagram = project.addDiagram("CD");
	private StandIn.Diagram objectDiagram = project.addDiagram("OD");

	/**
	 * Only the first view element counts, and its class needs a no-argument constructor.
	 */
	private static IPluginExtraTabView createTab() throws Exception {
		Element view = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(MDoctorTabViewTest.class.getResourceAsStream("/plugin.xml")).getElementsByTagName("view").item(0);
		assertEquals("extraTab", view.getAttribute("type"));
		return (IPluginExtraTabView) Class.forName(view.getAttribute("class")).getDeclaredConstructor().newInstance();
	}

	/**
	 * Searches depth first in component order and returns the first component of the type without
	 * looking inside it, or null when there is none.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void theTabThatPluginXmlNamesHoldsTheDiagnosisPanel() throws Exception {
		IPluginExtraTabView tab = createTab();

		assertTrue(find((Container) tab.getComponent(), MDoctorViewPanel.class) != null);
	}

	/** Returns the result table after 診断! was pressed on a project where both instances lack a link. */
	private JTable diagnose() throws Exception {
		StandIn.Clazz a = new StandIn.Clazz("A", false);
		StandIn.Clazz b = new StandIn.Clazz("B", false);
		// Both ends require exactly 1 and the two instances below are never linked, so each falls
		// below a lower bound of 1, which gives the two rows checked later.
		classDiagram.draw(a, b, new StandIn.Association(a, "a", "1", b, "b", "1"));
		objectDiagram.draw(new StandIn.Instance("a1", a), new StandIn.Instance("b1", b));
		// CD is current when the diagnosis starts, so the run does not need the object diagram to
		// be the selected one.
		StandInAccessor.get().serve(project, classDiagram);

		Container tab = (Container) createTab().getComponent();
		// The first button in the tab is taken as the check button, which the next line confirms
		// by its label.
		JButton check = find(tab, JButton.class);
		assertEquals("診断!", check.getText());
		check.doClick(0);
		return find(tab, JTable.class);
	}

	@Test
	public void checkListsOneRowPerProblemAndIsRecorded() throws Exception {
		// AstahRecorder appends to this file, so deleting it first leaves only this run's records
		// to count.
		File log = new File(System.getProperty("user.home"), "astah-recorder.log");
		log.delete();
		JTable table = diagnose();

		assertEquals(2, table.getRowCount());
		// The columns are the kind of problem, the class diagram, the object diagram and the
		// message.
		assertEquals("矛盾", table.getValueAt(0, 0));
		assertEquals("CD", table.getValueAt(0, 1));
		assertEquals("OD", table.getValueAt(0, 2));
		assertEquals("インスタンス(a1:A)からクラス[B]のインスタンスへのリンク数が[0]で，ロール名[b]の関連の多重度の下限[1]を逸脱しています",
				table.getValueAt(0, 3));
		List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
		assertEquals(1, lines.size());
		// The text is check, after the tab that AstahRecorder puts between the time and the text;
		// one line means that one press recorded once.
		assertTrue(lines.get(0).endsWith("\tcheck"));
	}

	@Test
	public void selectingARowOpensTheProblemsObjectDiagram() throws Exception {
		JTable table = diagnose();

		table.setRowSelectionInterval(1, 1);

		// Selecting the row moved the current diagram from CD, served above, to OD.
		assertSame(objectDiagram, StandInAccessor.get().getCurrentDiagram());
	}

	@Test
	public void anActiveTabRenamesTheInstancesOfTheSameGroup() throws Exception {
		StandIn.Clazz person = new StandIn.Clazz("Person", false);
		StandIn.Instance edited = new StandIn.Instance("p", person);
		StandIn.Instance same = new StandIn.Instance("p", person);
		StandIn.Instance other = new StandIn.Instance("q", person);
		classDiagram.draw(person);
		objectDiagram.draw(edited, other);
		// same lies on OD2 in package sub rather than on OD, yet the rename below reaches it;
		// other shares the class but not the name p.
		project.addPackage("sub").addDiagram("OD2").draw(same);
		StandInAccessor.get().serve(project, classDiagram);
		IPluginExtraTabView tab = createTab();

		// Edits are copied only between activated and deactivated.
		tab.activated();
		edit(edited, "r", person);
		assertEquals("r", same.getName());
		assertEquals("q", other.getName());
		// A cleared class is copied too, and the group stays in step.
		edit(edited, "r", null);
		assertNull(same.getClassifier());
		edit(edited, "t", null);
		assertEquals("t", same.getName());

		tab.deactivated();
		// After deactivated the edit stays on edited only, and same keeps t.
		edit(edited, "s", null);
		assertEquals("t", same.getName());
	}

	/**
	 * Name and class change in one transaction, so the listeners get a single event at
	 * endTransaction that lists the instance once.
	 */
	private static void edit(StandIn.Instance instance, String name, IClass classifier) throws Exception {
		TransactionManager.beginTransaction();
		instance.setName(name);
		instance.setClassifier(classifier);
		TransactionManager.endTransaction();
		// The synchronizer edits on the event thread.
		SwingUtilities.invokeAndWait(() -> {
		});
	}
}
