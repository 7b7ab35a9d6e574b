/*
 * Builds the Japanese message for one diagnosed problem. The problem is tested against each
 * problem class in turn, and the first matching branch takes a template with numbered markers from
 * *1 up to *6. Each marker is replaced with a class, instance, role or diagram name, or with a
 * count read from the problem, and the finished text is returned. Two problem kinds choose their
 * template from an enum on the problem. A problem that matches no branch, or an enum value without
 * a case, falls through to null.
 */
package slab.astah.mdoctor.view;

import slab.astah.mdoctor.model.problem.InconsistencyBetweenRelationAndLink;
import slab.astah.mdoctor.model.problem.InconsistencyForMultiplicity;
import slab.astah.mdoctor.model.problem.InsufficientExamples;
import slab.astah.mdoctor.model.problem.InsufficientSubClassExamples;
import slab.astah.mdoctor.model.problem.Problem;
import slab.astah.mdoctor.model.problem.UnqualifyAbstractInstance;
import slab.astah.mdoctor.model.problem.UnqualifyInstance;
import slab.astah.mdoctor.model.problem.UnqualifyInstanceName;
import slab.astah.mdoctor.model.problem.UnqualifyMultiplicity;
import slab.astah.mdoctor.model.problem.UnqualifyNoClassInstance;
import slab.astah.mdoctor.model.problem.UnqualifyRoleName;

public class MessageCreater
{	
	public static String getMessage(Problem problem)
	{
		// Since the first matching instanceof test wins, branch order matters only when one
		// problem class extends another.
		if(problem instanceof UnqualifyInstance)
		{
			UnqualifyInstance ambiguousInstance = (UnqualifyInstance) problem;
			String message = "インスタンス[*1]のベースクラスが指定されていません";
	
			// String.replace treats the marker literally, not as a regular expression, and
			// replaces every occurrence.
			message = message.replace("*1", ambiguousInstance.getTargetInstance().getName());
			
			return message;
		}
		else if(problem instanceof UnqualifyMultiplicity)
		{
			UnqualifyMultiplicity ambiguousMultiplicity = (UnqualifyMultiplicity) problem;
			// The markers are: *1 the source class, *2 the target class, *3 the role name at the
			// target end.
			String message = "関連(クラス[*1]からクラス[*2]，ロール名[*3])に多重度が付けられていません";
	
			message = message.replace("*1", ambiguousMultiplicity.getTargetRelation().getSource().getName());
			message = message.replace("*2", ambiguousMultiplicity.getTargetRelation().getTarget().getName());
			message = message.replace("*3", ambiguousMultiplicity.getTargetRelation().getTargetRoleName());
			
			return message;
		}
		else if(problem instanceof InsufficientExamples)
		{
			InsufficientExamples insufficientExample = (InsufficientExamples) problem;
			
			// The three kinds of missing example share one relation description and differ only in
			// which bound the text names. Any other kind leaves the switch without returning and
			// ends at the final null.
			switch(insufficientExample.getRequiredExampleType())
			{
			case LOWER:
			{
				String message = "関連(クラス[*1]からクラス[*2]，ロール名[*3])について，多重度の下限の例がありません";
				
				message = message.replace("*1", insufficientExample.getRelation().getSource().getName());
				message = message.replace("*2", insufficientExample.getRelation().getTarget().getName());
				message = message.replace("*3", insufficientExample.getRelation().getTargetRoleName());
				
				return message;
			}
			case UPPER:
			{
				String message = "関連(クラス[*1]からクラス[*2]，ロール名[*3])について，多重度の上限の例がありません";
				
				message = message.replace("*1", insufficientExample.getRelation().getSource().getName());
				message = message.replace("*2", insufficientExample.getRelation().getTarget().getName());
				message = message.replace("*3", insufficientExample.getRelation().getTargetRoleName());
				
				return message;
			}
			case UPPER_FOR_MANY:
			{
				String message = "関連(クラス[*1]からクラス[*2]，ロール名[*3])について，リンク数が[*4]以上の例がありません";
				
				message = message.replace("*1", insufficientExample.getRelation().getSource().getName());
				message = message.replace("*2", insufficientExample.getRelation().getTarget().getName());
				message = message.replace("*3", insufficientExample.getRelation().getTargetRoleName());
				// The marker asks for link counts above the lower bound. With lower bound 1, the
				// text asks for an example with 2 or more links.
				message = message.replace("*4", Integer.toString(insufficientExample.getRelation().getMultiplicity().getLowerBound() +1));
				
				return message;
			}
			default:
				break;
			}
		}	
		else if(problem instanceof UnqualifyNoClassInstance)
		{
			UnqualifyNoClassInstance inconsistency = (UnqualifyNoClassInstance) problem;
			
			String message = "インスタンス[*1]のベースクラス[*2]がクラス図に存在しません";
			message = message.replace("*1", inconsistency.getTargetNInstance().getName());
			message = message.replace("*2", inconsistency.getTargetClassName());
			return message;
		}
		else if(problem instanceof UnqualifyAbstractInstance)
		{
			UnqualifyAbstractInstance inconsistency = (UnqualifyAbstractInstance) problem;

			String message = "インスタンス[*1]のベースクラス[*2]は抽象クラスです";
			message = message.replace("*1", inconsistency.getTargetNInstance().getName());
			message = message.replace("*2", inconsistency.getTargetNClass().getName());
			return message;
		}
		else if(problem instanceof InconsistencyBetweenRelationAndLink)
		{
			InconsistencyBetweenRelationAndLink inconsistency = (InconsistencyBetweenRelationAndLink) problem;

			String message = "リンク(インスタンス[*1]からインスタンス[*2])に対応する関連が存在していません";
			message = message.replace("*1", inconsistency.getSourceInstance().getName());
			message = message.replace("*2", inconsistency.getTargetInstance().getName());
			return message;
		}
		else if(problem instanceof InconsistencyForMultiplicity)
		{
			InconsistencyForMultiplicity inconsistency = (InconsistencyForMultiplicity) problem;

			// Upper and lower overruns use the same template shape. *4 is the actual link count
			// from the link bundle and *6 is the bound it breaks; for example, 3 links against
			// upper bound 2 gives [3] and [2].
			switch(inconsistency.getOverMultiplicityType())
			{
			case UPPER:
			{
				// The instance is written as instanceName:ClassName, so *2 takes the instance name
				// and *1 the relation's source class, giving for example (a:Order).
				String message = "インスタンス(*2:*1)からクラス[*3]のインスタンスへのリンク数が[*4]で，ロール名[*5]の関連の多重度の上限[*6]を逸脱しています";
				
				message = message.replace("*1", inconsistency.getMultiplicity().getRelation().getSource().getName());
				message = message.replace("*2", inconsistency.getInstance().getName());
				message = message.replace("*3", inconsistency.getMultiplicity().getRelation().getTarget().getName());
				message = message.replace("*4", Integer.toString(inconsistency.getLinkBundle().getCount()));
				message = message.replace("*5", inconsistency.getMultiplicity().getRelation().getTargetRoleName());
				message = message.replace("*6", Integer.toString(inconsistency.getMultiplicity().getUpperBound()));
				return message;
			}
			case LOWER:
			{
				String message = "インスタンス(*2:*1)からクラス[*3]のインスタンスへのリンク数が[*4]で，ロール名[*5]の関連の多重度の下限[*6]を逸脱しています";
				
				message = message.replace("*1", inconsistency.getMultiplicity().getRelation().getSource().getName());
				message = message.replace("*2", inconsistency.getInstance().getName());
				message = message.replace("*3", inconsistency.getMultiplicity().getRelation().getTarget().getName());
				message = message.replace("*4", Integer.toString(inconsistency.getLinkBundle().getCount()));
				message = message.replace("*5", inconsistency.getMultiplicity().getRelation().getTargetRoleName());
				message = message.replace("*6", Integer.toString(inconsistency.getMultiplicity().getLowerBound()));
				return message;
			}
			default:
				break;
			}
		}
		else if(problem instanceof InsufficientSubClassExamples)
		{
			InsufficientSubClassExamples insufficientSubClassExample = (InsufficientSubClassExamples) problem;
			String message = "クラス[*1]のインスタンスからクラス[*2]の派生クラス[*3]のインスタンスに繋がるリンク例がありません";
			
			message = message.replace("*1", insufficientSubClassExample.getRelation().getSource().getName());
			message = message.replace("*2", insufficientSubClassExample.getRelation().getTarget().getName());
			message = message.replace("*3", insufficientSubClassExample.getTargetSubClass().getName());
		
			return message;
		}
		else if(problem instanceof UnqualifyInstanceName)
		{
			UnqualifyInstanceName sameNameInstances = (UnqualifyInstanceName) problem;
			// *1 is the name of the object diagram holding the duplicated instance, *2 is its
			// class and *3 is the shared instance name.
			String message = "[*1]にクラス[*2]のインスタンス[*3]が複数存在しています";
			
			message = message.replace("*1", sameNameInstances.getInstance().getObjectDiagram().getName());
			message = message.replace("*2", sameNameInstances.getInstance().getNClass().getName());
			message = message.replace("*3", sameNameInstances.getInstance().getName());
			
			return message;
		}
		else if(problem instanceof UnqualifyRoleName)
		{
			UnqualifyRoleName ambiguousRoleName = (UnqualifyRoleName) problem;
			String message = "クラス[*1]からクラス[*2]の関連においてロール名[*3]が重複しています";
			
			message = message.replace("*1", ambiguousRoleName.getSource().getName());
			message = message.replace("*2", ambiguousRoleName.getTarget().getName());
			message = message.replace("*3", ambiguousRoleName.getRoleName());
			
			return message;
		}
		// Reached by unhandled problem types and by enum values without a case, so callers must
		// expect null here.
		return null;
	}
}
