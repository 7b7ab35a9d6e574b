/* Stand-in for Astah, the host program: it builds a sample project, starts the plug-in's bundle and
 * shows each view that plugin.xml names in a window of its own, which is also the main frame. */
package astah.standin;

import com.change_vision.jude.api.inf.ui.IPluginExtraTabView;

import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import slab.astah.Activator;

public class Launcher {

	public static void main(String[] args) throws Exception {
		StandIn.Project project = new StandIn.Project("Sample");
		StandIn.Clazz company = new StandIn.Clazz("Company", false);
		StandIn.Clazz person = new StandIn.Clazz("Person", true);
		StandIn.Clazz employee = new StandIn.Clazz("Employee", false).extend(person);
		StandIn.Clazz manager = new StandIn.Clazz("Manager", false).extend(person);
		StandIn.Diagram classDiagram = project.addDiagram("クラス図").draw(company, person, employee, manager,
				new StandIn.Association(company, "employer", "1", person, "staff", "1..*"));

		StandIn.Instance c1 = new StandIn.Instance("c1", company);
		StandIn.Instance e1 = new StandIn.Instance("e1", employee);
		StandIn.Instance e2 = new StandIn.Instance("e2", employee);
		project.addDiagram("オブジェクト図").draw(c1, e1, e2, new StandIn.Link(c1, "employer", e1, "staff"));

		StandInAccessor.get().serve(project, classDiagram);
		// Starts the bundle with a null context, whereas the OSGi framework in Astah passes a real
		// BundleContext.
		new Activator().start(null);

		NodeList views = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(Launcher.class.getResourceAsStream("/plugin.xml")).getElementsByTagName("view");
		for (int i = 0; i < views.getLength(); i++) {
			Class<?> viewClass = Class.forName(((Element) views.item(i)).getAttribute("class"));
			EventQueue.invokeLater(() -> show(viewClass));
		}
	}

	private static void show(Class<?> viewClass) {
		try {
			IPluginExtraTabView view = (IPluginExtraTabView) viewClass.getDeclaredConstructor().newInstance();
			JFrame frame = new JFrame(view.getTitle());
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.add(view.getComponent());
			frame.setSize(900, 400);
			StandInAccessor.get().setMainFrame(frame);
			frame.setVisible(true);
			view.activated();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
