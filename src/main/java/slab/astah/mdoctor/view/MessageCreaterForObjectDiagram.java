/*
 * Builds the user-facing text for each detected object-diagram problem by choosing a localized
 * template from the resource singleton and filling its numbered placeholders ("*1", "*2", …) with
 * names and numbers read from the problem object. A single static method tests the problem's
 * runtime type in a fixed order, casts it, and returns the filled string. For some problem kinds a
 * second enum field selects between templates. Problem kinds that are not recognised, and enum
 * values that no case handles, yield null.
 */
package slab.astah.mdoctor.view;

import slab.astah.mdoctor.lang.MDResource;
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

/**
 * 不備ごとのメッセージを生成するクラス
 */
public class MessageCreaterForObjectDiagram {
    /**
     * The instanceof chain is checked top to bottom and the first matching branch returns, so if a
     * problem object matches more than one listed type, the earliest branch decides its message.
     * Every branch works on a fresh copy of its template, because String.replace returns a new
     * string and leaves the template unchanged.
     */
    public static String getMessage(Problem problem) {

        // Templates come from this shared instance, so the language of the returned text depends
        // on how the resource was set up before this call.
        MDResource res = MDResource.getInstance();

        // 基底クラス未指定インスタンス不備のメッセージ
        if (problem instanceof UnqualifyInstance) {

            UnqualifyInstance ambiguousInstance = (UnqualifyInstance) problem;
            String message = res.getNoBaseClass();
            // String.replace swaps every literal occurrence of the placeholder and treats "*" as
            // plain text. A template without "*1" comes back unchanged, and a null name makes
            // replace throw NullPointerException.
            message = message
                    .replace("*1", ambiguousInstance.getTargetInstance().getName());

            return message;
        }

        // 多重度不足不備のメッセージ
        else if (problem instanceof UnqualifyMultiplicity) {

            UnqualifyMultiplicity ambiguousMultiplicity = (UnqualifyMultiplicity) problem;
            String message = res.getNoMultiplicity();
            // The first two placeholders name the two ends of the relation, and the third
            // placeholder is the target-side role name.
            message = message
                    .replace("*1", ambiguousMultiplicity.getTargetRelation().getSource().getName());
            message = message
                    .replace("*2", ambiguousMultiplicity.getTargetRelation().getTarget().getName());
            message = message
                    .replace("*3", ambiguousMultiplicity.getTargetRelation().getTargetRoleName());

            return message;
        }

        // サンプル不足不備のメッセージ
        else if (problem instanceof InsufficientExamples) {

            InsufficientExamples insufficientExample = (InsufficientExamples) problem;

            // This switch has no default branch. An enum value with no case leaves the switch and
            // the if-chain and reaches the final return null, and a null type throws
            // NullPointerException when the switch evaluates it.
            switch (insufficientExample.getRequiredExampleType()) {

                // 最小値ケースのサンプル不足不備のメッセージ
                case LOWER:
                    String messageA = res.getNoExampleForLowestCase();
                    messageA = messageA.replace("*1", insufficientExample.getRelation().getSource().getName());
                    messageA = messageA.replace("*2", insufficientExample.getRelation().getTarget().getName());
                    messageA = messageA.replace("*3", insufficientExample.getRelation().getTargetRoleName());
                    return messageA;

                // 最大値ケースのサンプル不足不備のメッセージ
                case UPPER:
                    String messageB = res.getNoExampleForHighestCase();
                    messageB = messageB.replace("*1", insufficientExample.getRelation().getSource().getName());
                    messageB = messageB.replace("*2", insufficientExample.getRelation().getTarget().getName());
                    messageB = messageB.replace("*3", insufficientExample.getRelation().getTargetRoleName());
                    return messageB;

                // 多数ケースのサンプル不足不備のメッセージ
                case UPPER_FOR_MANY:
                    String messageC = res.getNoExampleForManyCase();
                    messageC = messageC.replace("*1", insufficientExample.getRelation().getSource().getName());
                    messageC = messageC.replace("*2", insufficientExample.getRelation().getTarget().getName());
                    messageC = messageC.replace("*3", insufficientExample.getRelation().getTargetRoleName());
                    // The suggested example count is one more than the relation's lower bound. For
                    // instance, a lower bound of 2 puts "3" into "*4".
                    messageC = messageC.replace("*4", Integer.toString(insufficientExample.getRelation().getMultiplicity().getLowerBound() + 1));
                    return messageC;
            }

        }

        // 基底クラス不在不備のメッセージ
        else if (problem instanceof UnqualifyNoClassInstance) {
            // The template fills "*2" with the class name string that the problem stores, not with
            // a class object's name, because in this case no base class could be found.
            UnqualifyNoClassInstance inconsistency = (UnqualifyNoClassInstance) problem;
            String messageA = res.getBaseClassNotFound();
            messageA = messageA.replace("*1", inconsistency.getTargetNInstance().getName());
            messageA = messageA.replace("*2", inconsistency.getTargetClassName());
            return messageA;
        }

        // 抽象クラスインスタンス不備のメッセージ
        else if (problem instanceof UnqualifyAbstractInstance) {
            UnqualifyAbstractInstance inconsistency = (UnqualifyAbstractInstance) problem;
            String messageB = res.getInstanceOfAbstractClass();
            messageB = messageB.replace("*1", inconsistency.getTargetNInstance().getName());
            // Here the class is available as an object, and its name is the abstract class that
            // was instantiated.
            messageB = messageB.replace("*2", inconsistency.getTargetNClass().getName());
            return messageB;
        }

        // 関連とリンクの不整合不備のメッセージ
        else if (problem instanceof InconsistencyBetweenRelationAndLink) {

            InconsistencyBetweenRelationAndLink inconsistency = (InconsistencyBetweenRelationAndLink) problem;
            String message = res.getRelationNotFound();
            // Five values fill this template: the two instance names, the class of each instance,
            // and the role name taken from the link.
            message = message.replace("*1", inconsistency.getSourceInstance().getName());
            message = message.replace("*2", inconsistency.getTargetInstance().getName());
            message = message.replace("*3", inconsistency.getSourceInstance().getNClass().getName());
            message = message.replace("*4", inconsistency.getTargetInstance().getNClass().getName());
            message = message.replace("*5", inconsistency.getTargetLink().getRoleName());

            return message;
        }

        // 多重度不整合不備のメッセージ
        else if (problem instanceof InconsistencyForMultiplicity) {

            InconsistencyForMultiplicity inconsistency = (InconsistencyForMultiplicity) problem;
            // Both cases fill the same six placeholders in the same order. "*4" receives the
            // actual link count, and "*6" receives whichever bound was broken. For instance, with
            // an upper bound of 3 and 5 links, the UPPER case inserts "5" and "3". With a lower
            // bound of 2 and 1 link, the LOWER case inserts "1" and "2".
            switch (inconsistency.getOverMultiplicityType()) {

                // 多重度上限不整合不備のメッセージ
                case UPPER:
                    String messageA = res.getOutOfMultiplicityInOverCase();
                    messageA = messageA
                            .replace("*1", inconsistency.getMultiplicity().getRelation().getSource().getName());
                    // "*2" is the specific instance whose link count is out of range, while "*1"
                    // and "*3" are the class ends of the relation.
                    messageA = messageA
                            .replace("*2", inconsistency.getInstance().getName());
                    messageA = messageA
                            .replace("*3", inconsistency.getMultiplicity().getRelation().getTarget().getName());
                    messageA = messageA
                            .replace("*4", Integer.toString(inconsistency.getLinkBundle().getCount()));
                    messageA = messageA
                            .replace("*5", inconsistency.getMultiplicity().getRelation().getTargetRoleName());
                    messageA = messageA
                            .replace("*6", Integer.toString(inconsistency.getMultiplicity().getUpperBound()));
                    return messageA;

                // 多重度下限不整合不備のメッセージ
                case LOWER:
                    String messageB = res.getOutOfMultiplicityInUnderCase();
                    messageB = messageB
                            .replace("*1", inconsistency.getMultiplicity().getRelation().getSource().getName());
                    messageB = messageB
                            .replace("*2", inconsistency.getInstance().getName());
                    messageB = messageB
                            .replace("*3", inconsistency.getMultiplicity().getRelation().getTarget().getName());
                    messageB = messageB
                            .replace("*4", Integer.toString(inconsistency.getLinkBundle().getCount()));
                    messageB = messageB
                            .replace("*5", inconsistency.getMultiplicity().getRelation().getTargetRoleName());
                    messageB = messageB
                            .replace("*6", Integer.toString(inconsistency.getMultiplicity().getLowerBound()));
                    return messageB;

            }
        }

        // サブクラスインスタンス不足不備のメッセージ
        else if (problem instanceof InsufficientSubClassExamples) {

            InsufficientSubClassExamples insufficientSubClassExample = (InsufficientSubClassExamples) problem;

            // "*1" is the relation's target end, and "*2" is the subclass that has no example
            // instance.
            String message = res.getNoDerivedClassInstance();
            message = message.replace("*1", insufficientSubClassExample.getRelation().getTarget().getName());
            message = message.replace("*2", insufficientSubClassExample.getTargetSubClass().getName());

            return message;

            // インスタンス名重複不備のメッセージ
        } else if (problem instanceof UnqualifyInstanceName) {

            UnqualifyInstanceName sameNameInstances = (UnqualifyInstanceName) problem;

            String message = res.getDuplicatedInstances();
            // The diagram name, class name and instance name all come from the one instance the
            // problem reports, so the message locates the duplicate by diagram and class.
            message = message.replace("*1", sameNameInstances.getInstance().getObjectDiagram().getName());
            message = message.replace("*2", sameNameInstances.getInstance().getNClass().getName());
            message = message.replace("*3", sameNameInstances.getInstance().getName());

            return message;
        }

        // ロール名重複不備のメッセージ
        else if (problem instanceof UnqualifyRoleName) {

            UnqualifyRoleName ambiguousRoleName = (UnqualifyRoleName) problem;

            // The source, the target and the repeated role name come straight from the problem
            // object, with no lookup through a relation.
            String message = res.getDuplicatedRolenames();
            message = message.replace("*1", ambiguousRoleName.getSource().getName());
            message = message.replace("*2", ambiguousRoleName.getTarget().getName());
            message = message.replace("*3", ambiguousRoleName.getRoleName());

            return message;
        }

        // This is reached for problem types outside this chain and for InsufficientExamples or
        // InconsistencyForMultiplicity values that no switch case matches, so callers must allow
        // for a null result.
        return null;
    }
}
