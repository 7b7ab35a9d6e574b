/*
 * English texts for every getter of MDResource; this is the instance MDResource.getInstance
 * returns. The markers keep the numbers used by the Japanese templates, so one substitution of
 * values by number fits both languages. Word order differs between languages, so a marker's
 * position in the sentence tells nothing about its number.
 */
package slab.astah.mdoctor.lang;

public class MDResourceEn extends MDResource {

		/* alert messages */
		@Override
		public String getNoBaseClass(){
			return "There is no base class of the instance[*1].";
		}
		@Override
		public String getNoMultiplicity(){
			return "There is no multiplicity in the relation (from [*1] to [*2], role=[*3]).";
		}
		@Override
		public String getNoExampleForLowestCase(){
			return "There is no example for the lowest case in the relation (from [*1] to [*2], role=[*3])";
		}
		@Override
		public String getNoExampleForHighestCase(){
			return "There is no example for the highest case in the relation (from [*1] to [*2], role=[*3])";
		}
		@Override
		public String getNoExampleForManyCase(){
			// [*4] appears before [*1] to [*3] in this sentence, yet it keeps the same number as
			// in the Japanese text.
			return "There is no example for the case where link number is more than [*4] in the relation (from [*1] to [*2], role=[*3])";
		}
		@Override
		public String getBaseClassNotFound(){
			// The number is fixed, not the position: *2 comes first here and is still the base
			// class, while *1 is the instance.
			return "Base-class[*2] referenced in the instance[*1] is not found.";
		}
		@Override
		public String getInstanceOfAbstractClass(){
			return "The class[*2] for the instance[*1] is AbstractClass.";
		}
		@Override
		public String getRelationNotFound(){
			// The instance markers come in pairs: [*1 : *3] is one end of the link and [*2 : *4]
			// is the other, with *5 the role.
			return "The relation referenced by the link (from the instance [*1 : *3] to the instance [*2 : *4], role[*5]) is not found.";
		}
		@Override
		public String getOutOfMultiplicityInOverCase(){
			// Here the markers appear without brackets, and the text has no *5.
			return "The number of links (*4) from the instance (*2:*1) to the instance of class[*3] is out of the multiplicity (highest [*6])";
		}
		@Override
		public String getOutOfMultiplicityInUnderCase(){
			return "The number of links (*4) from the instance (*2:*1) to the instance of class[*3] is out of the multiplicity (lowest [*6])";
		}
		@Override
		public String getNoDerivedClassInstance(){
			return "There is no example of a link from the class[*1] to the derived class[*2].";
		}
		@Override
		public String getDuplicatedInstances(){
			// The instance name *3 comes first, ahead of the class *2 and the diagram *1.
			return "There are duplicated instances[*3] (of class[*2]) in the diagram [*1].";
		}
		@Override
		public String getDuplicatedRolenames() {
			return "There are more than two relationships with the same rolename[*3] from [*1] to [*2]";
		}
		@Override
		public String getInconsistency(){
			return "Inconsistency";
		}
		@Override
		public String getUmbiguous(){
			// The label text is kept with the same spelling as the getter name.
			return "Umbiguous";
		}
		@Override
		public String getDiagnoseButtonString(){
			return "Diagnose!";
		}
		@Override
		public String getDuplicatedInstanceSetting(){
			return "Duplicated InstanceNames:";
		}
		@Override
		public String getNoMultiplicitySetting(){
			return "No Multiplicity:";
		}
		@Override
		public String getPrerequisite(){
			return "Prerequisite";
		}
		@Override
		public String getOptionSetting(){
			return "Options:";
		}
	}
