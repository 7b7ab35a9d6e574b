/*
 * An Astah extra-tab view that places the diagnosis panel in its centre and passes tab activation
 * on to an instance synchronizer: activated() calls its activate() and deactivated() calls its
 * inactivate(). getComponent returns the tab itself, so Astah shows this panel directly.
 */
package slab.astah.mdoctor.view;

import com.change_vision.jude.api.inf.ui.IPluginExtraTabView;
import com.change_vision.jude.api.inf.ui.ISelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import slab.astah.instanceSyncronizer.SyncInstances;

public class MDoctorTabView extends JPanel implements  IPluginExtraTabView
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Created along with the tab and added to the centre of the BorderLayout by the constructor.
	 */
	private MDoctorViewPanel panel = new MDoctorViewPanel();
	private SyncInstances syncInstances = new SyncInstances();
	
	public MDoctorTabView(){
		this.setLayout(new BorderLayout());
		this.add(panel, BorderLayout.CENTER);
	}
	
	@Override
	public String getTitle() {
		return "Multiplicity Doctor";
	}

	@Override
	public String getDescription() {
		return "The system to diagnose the consistency and the clarity of your model.";
	}

	@Override
	public Component getComponent() {
		return this;
	}
	
	public void addSelectionListener(ISelectionListener listener){}

	@Override
	public void activated() {
		syncInstances.activate();
	}

	@Override
	public void deactivated() {
		syncInstances.inactivate();
	}
	
	
}
