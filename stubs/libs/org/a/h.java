package org.a;

// Stand-in for the renamed XML-to-JSON reader (org.a.h): b(xml) turns XML text
// into an org.a.c tree. An element with attributes or child elements becomes an
// object (attributes are keys, its own text goes under "content"), an element with
// only text becomes that text, and repeated children of one name an org.a.a array.
// Reads with the platform's DOM parser (javax.xml.parsers).

import org.json.JSONException;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public class h {

	public static c b(String xml) throws b {
		c tree = new c();
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
			put(tree, root.getTagName(), value(root));
		} catch (Exception e) {
			throw new b(e.getMessage());
		}
		return tree;
	}

	static Object value(Element element) throws b {
		c object = new c();
		String text = "";
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			put(object, attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				put(object, ((Element) child).getTagName(), value((Element) child));
			} else if (child instanceof Text) {
				text += child.getNodeValue();
			}
		}
		text = text.trim();
		if (object.length() == 0) {
			return text;
		}
		if (text.length() > 0) {
			put(object, "content", text);
		}
		return object;
	}

	static void put(c object, String key, Object value) throws b {
		try {
			Object old = object.opt(key);
			if (old == null) {
				object.put(key, value);
			} else if (old instanceof a) {
				((a) old).put(value);
			} else {
				a array = new a();
				array.put(old);
				array.put(value);
				object.put(key, array);
			}
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}
}
