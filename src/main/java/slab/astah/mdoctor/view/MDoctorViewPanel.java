/*
 * A Swing panel that runs the multiplicity diagnosis and lists what it finds. The north row holds
 * the check button and two combo boxes, and their listeners write the chosen options into two
 * fields. The button reads those fields, builds a MultiplicityDoctor, runs it, and hands it to
 * showResult, which installs a table model over the problems. Selecting exactly one row maps it
 * back through the row sorter and passes that Problem to ProblemLocationDisplayer. All state lives
 * in the two option fields and the table's current model.
 */
package slab.astah.mdoctor.view;

import com.change_vision.jude.api.inf.project.ProjectAccessorFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import slab.astah.common.AstahRecorder;
import slab.astah.mdoctor.controller.InstanceChecker;
import slab.astah.mdoctor.controller.MultiplicityDoctor;
import slab.astah.mdoctor.model.problem.Problem;

public class MDoctorViewPanel extends JPanel
{
	private static final long serialVersionUID = 1L;
	private JButton checkButton = new JButton("診断!");
	private JPanel centerPanel = new JPanel();
	/**
	 * Cells are read-only, and the initial plain model has no rows until the first check replaces
	 * it.
	 */
	private JTable table = new JTable(new DefaultTableModel()){
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	
	// パラメータ
	private MultiplicityDoctor.MultiplicityOptionType multiplicityOption = MultiplicityDoctor.MultiplicityOptionType.ERROR;
	/**
	 * This default and the one above match the first item of each combo box (error for a missing
	 * multiplicity, check for same-name instances), so the fields agree with the UI before any
	 * selection is made.
	 */
	private InstanceChecker.InstanceNameCheckOption instanceNameCheckOption  = InstanceChecker.InstanceNameCheckOption.CHECK;
	
	public MDoctorViewPanel()
	{
		initialize(); // ビューの初期化
	}
	
	/**
	 * ビューの初期化
	 */
	private void initialize()
	{
		BorderLayout borderLayout = new BorderLayout();
		borderLayout.setVgap(5);
		this.setLayout(borderLayout);
		
		// チェックボタンを生成
		JPanel northPanel = new JPanel();
		northPanel.setLayout(new FlowLayout());
		
		this.checkButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				doCheck();
			}
		});
		northPanel.add(checkButton);
		
		northPanel.add(new JLabel("\u3000\u3000\u3000\u3000\u3000\u3000\u3000オプション設定:"));
		
		northPanel.add(new JLabel("多重度無しの扱い:"));
		JComboBox<String> optionNoMultiplicity = new JComboBox<>();
		optionNoMultiplicity.addItem("エラー　");
		optionNoMultiplicity.addItem("1..1");
		optionNoMultiplicity.addItem("0..1");
		// Items are matched by exact string, so each text here must stay identical to the string
		// added above, including the trailing full-width space. The listener does not check
		// whether the event is a selection or a deselection. Swing fires the old item's
		// deselection first, so the last write always comes from the new item.
		optionNoMultiplicity.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent e){
				if(e.getItem().equals("エラー　")){
					multiplicityOption = MultiplicityDoctor.MultiplicityOptionType.ERROR;
				}
				else if(e.getItem().equals("1..1")){
					multiplicityOption = MultiplicityDoctor.MultiplicityOptionType.ONETOONE;
				}
				else if(e.getItem().equals("0..1")){
					multiplicityOption = MultiplicityDoctor.MultiplicityOptionType.ZEROTOONE;
				}
			}
		});
		northPanel.add(optionNoMultiplicity);
		
		northPanel.add(new JLabel("同名インスタンスの扱い:"));
		JComboBox<String> optionSameInstance = new JComboBox<>();
		optionSameInstance.addItem("エラー　");
		optionSameInstance.addItem("無視");
		optionSameInstance.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent e){
				if(e.getItem().equals("エラー　")){
					instanceNameCheckOption = InstanceChecker.InstanceNameCheckOption.CHECK;
				}
				else if(e.getItem().equals("無視")){
					instanceNameCheckOption = InstanceChecker.InstanceNameCheckOption.IGNORE;
				}
			}
		});
		northPanel.add(optionSameInstance);
		
		this.add(northPanel, BorderLayout.NORTH);
		
		// 検査結果表示のテーブル
		centerPanel.setLayout(new BorderLayout());
		
		// Clicking a header sorts the view, so view row indices stop matching model indices.
		// showProblemLocation converts between them using this auto-created sorter, which is what
		// getRowSorter() returns.
		this.table.setAutoCreateRowSorter(true);
		
		this.table.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			@Override
			public void valueChanged(ListSelectionEvent arg0)
			{
				showProblemLocation();
			}
		});
		
		JScrollPane scrollpane = new JScrollPane(this.table);
		scrollpane.setPreferredSize(new Dimension(100,100));
		this.centerPanel.add(scrollpane);
		this.add(this.centerPanel, BorderLayout.CENTER);
	}
	
	/**
	 * 診断の実行
	 */
	private void doCheck()
	{
		//診断呼び出し
		JFrame _astahFrame = null;
		
		try
		{
			// The frame is looked up first so the error dialog can be parented on it. If this
			// lookup itself throws, the dialog gets a null parent.
			_astahFrame = ProjectAccessorFactory.getProjectAccessor().getViewManager().getMainFrame();
			// record is called before the diagnosis, so it runs even when the doctor later throws.
			AstahRecorder.getInstance().record("check");
			MultiplicityDoctor doctor = new MultiplicityDoctor(this.multiplicityOption, this.instanceNameCheckOption);
			doctor.action();
			showResult(doctor); // 結果表示
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any exception from the lookup, the diagnosis or getCheckResult is printed and its
			// message shown. Because these all happen before setModel, the table keeps its
			// previous results.
			JOptionPane.showMessageDialog(_astahFrame, e.getMessage(), "Exception was caught", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 *  診断結果の表示
	 */
	private void showResult(MultiplicityDoctor doctor) throws Exception
	{
		// The results are copied into a fresh list, so the model holds its own list rather than
		// the collection returned by the doctor.
		List<Problem> problems = new ArrayList<Problem>();
		
		problems.addAll(doctor.getCheckResult());
		this.table.setModel(new ProblemTableModel(problems));
		
		// カラムのサイズを変更
		this.table.getColumnModel().getColumn(0).setMinWidth(50);
		// setModel rebuilds the columns from the new model, so the widths are set again after each
		// check. Column 0 is fixed at 50 pixels, columns 1 and 2 may range from 75 to 150, and
		// Message takes the remaining width.
		this.table.getColumnModel().getColumn(0).setMaxWidth(50);
		this.table.getColumnModel().getColumn(1).setMinWidth(75);
		this.table.getColumnModel().getColumn(1).setMaxWidth(150);
		this.table.getColumnModel().getColumn(2).setMinWidth(75);
		this.table.getColumnModel().getColumn(2).setMaxWidth(150);
		this.table.repaint();
	}
	
	/**
	 * A table model over a problem list with four fixed columns. It overrides DefaultTableModel's
	 * counts and values instead of using its internal storage, and getProblems lets the selection
	 * handler reach the Problem for a model row.
	 */
	class ProblemTableModel extends DefaultTableModel
	{
		private static final long serialVersionUID = 1L;
		private List<Problem> problems;
		
		public ProblemTableModel(List<Problem> problems)
		{
			this.problems = problems;
		}
		
		public List<Problem> getProblems(){
			return this.problems;
		}
		
		@Override
		public int getColumnCount()
		{
			return 4;
		}
		
		@Override
		public String getColumnName(int column)
		{
			switch(column)
			{
			case 0:
				return "Type";
			case 1:
				return "Location1";
			case 2:
				return "Location2";
			case 3:
				return "Message";
			default:
				// Only indices 0 to 3 exist, matching getColumnCount.
				throw new RuntimeException();
			}
		}
		
		@Override
		public int getRowCount()
		{
			if(this.problems==null) return 0;
			return this.problems.size();
		}
		
		@Override
		public Object getValueAt(int row, int column)
		{
			// A null list or a null entry is shown as the text "null" instead of failing.
			if(this.problems==null) return "null";
			Problem problem = this.problems.get(row);
			if(problem==null) return "null";
			
			switch(column)
			{
			case 0:
				return problem.getProblemType();
			case 1:
				return problem.getLocation1().toString();
			case 2:
				return problem.getLocation2().toString();
			case 3:
				return MessageCreater.getMessage(problem);
			default:
				throw new RuntimeException();
			}
		}
	}
	
	/**
	 * テーブルの項目の選択（クリック）時に呼ばれる
	 */
	private void showProblemLocation()
	{
		// Zero or several selected rows are ignored, which also covers the cleared selection after
		// a new check.
		if(this.table.getSelectedRowCount() != 1)
			return; // 複数選択は無視

		// テーブルのソート対策
		int[] sortedRows = this.table.getSelectedRows();
		// For example, after sorting by Type, view row 0 may be model row 3, and only the model
		// index is valid for the problems list. The cast holds because rows exist only once
		// showResult has installed a ProblemTableModel.
		int row = this.table.getRowSorter().convertRowIndexToModel(sortedRows[0]);

		ProblemLocationDisplayer.showProblemLocation(
				((ProblemTableModel)this.table.getModel()).getProblems().get(row));
	}
}
