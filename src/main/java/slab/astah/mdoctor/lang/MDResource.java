/*
 * Supplies the message templates and UI labels for model diagnosis, with the base class holding
 * the Japanese texts. getInstance always returns one MDResourceEn built when the class loads, and
 * that subclass overrides every getter shown here. Callers going through getInstance therefore get
 * the English texts.
 */
package slab.astah.mdoctor.lang;

public class MDResource {
	/**
	 * Built once when the class loads; because it is a subclass, the Japanese bodies below are
	 * reached only through other subclasses that do not override them.
	 */
	private static final MDResource res = new MDResourceEn();
	public static MDResource getInstance(){
		return res;
	}

	/**
	 * Protected, so outside this package only subclasses can create resources.
	 */
	protected MDResource(){

	}

	/* alert messages */
	public String getNoBaseClass(){
		// Each template marks its values with numbered markers from *1 to *6. A number keeps its
		// meaning within a message, even where a sentence uses it out of order.
		return "インスタンス[*1]のベースクラスが指定されていません";
	}
	public String getNoMultiplicity(){
		return "関連(クラス[*1]からクラス[*2]，ロール名[*3])に多重度が付けられていません";
	}
	public String getNoExampleForLowestCase(){
		return "関連(クラス[*1]からクラス[*2]，ロール名[*3])について，多重度の下限の例がありません";
	}
	public String getNoExampleForHighestCase(){
		return "関連(クラス[*1]からクラス[*2]，ロール名[*3])について，多重度の上限の例がありません";
	}
	public String getNoExampleForManyCase(){
		return "関連(クラス[*1]からクラス[*2]，ロール名[*3])について，リンク数が[*4]以上の例がありません";
	}
	public String getBaseClassNotFound(){
		return "インスタンス[*1]のベースクラス[*2]がクラス図に存在しません";
	}
	public String getInstanceOfAbstractClass(){
		return "インスタンス[*1]のベースクラス[*2]は抽象クラスです";
	}
	public String getRelationNotFound(){
		return "リンク(インスタンス[*1 : *3]からインスタンス[*2 : *4]，ロール端名[*5])に対応する関連は存在しません";
	}
	public String getOutOfMultiplicityInOverCase(){
		return "インスタンス(*2:*1)からクラス[*3]のインスタンスへのリンク数が[*4]で，ロール名[*5]の関連の多重度の上限[*6]を逸脱しています";
	}
	public String getOutOfMultiplicityInUnderCase(){
		return "インスタンス(*2:*1)からクラス[*3]のインスタンスへのリンク数が[*4]で，ロール名[*5]の関連の多重度の下限[*6]を逸脱しています";
	}
	public String getNoDerivedClassInstance(){
		return "クラス[*1]の派生クラス[*2]のインスタンスに繋がるリンク例がありません";
	}
	public String getDuplicatedInstances(){
		return "[*1]にクラス[*2]のインスタンス[*3]が複数存在しています";
	}
	public String getDuplicatedRolenames() {
		return "クラス[*1]からクラス[*2]の関連においてロール名[*3]が重複しています";
	}
	/**
	 * Short category labels with no markers, unlike the templates above.
	 */
	public String getInconsistency(){
		return "矛盾";
	}
	public String getUmbiguous(){
		return "曖昧";
	}
	public String getPrerequisite(){
		return "前提条件";
	}
	/**
	 * Labels for the diagnose button and option settings, not alert messages.
	 */
	public String getDiagnoseButtonString(){
		return "診断!";
	}
	public String getDuplicatedInstanceSetting(){
		return "同名インスタンスの扱い:";
	}
	public String getNoMultiplicitySetting(){
		return "多重度無しの扱い:";
	}
	public String getOptionSetting(){
		return "オプション設定:";
	}

}
