package slab.astah.common;

import com.change_vision.jude.api.inf.model.IClassDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.util.ArrayList;
import java.util.List;

public class AstahClassUtilities {

	/**
	 * Returns the models drawn on the diagram that are instances of clazz, in presentation order.
	 */
	public static <T> List<T> getAllElements(IClassDiagram diagram, Class<T> clazz) {
		try {
			List<T> elements = new ArrayList<T>();
			for (IPresentation presentation : diagram.getPresentations()) {
				IElement element = presentation.getModel();
				if (clazz.isInstance(element)) {
					elements.add(clazz.cast(element));
				}
			}

			return elements;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
}
