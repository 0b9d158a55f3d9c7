/*
 * Downloads an RSS feed and parses it into a DOM Document, then pulls text out of its item
 * elements one tag at a time.
 */
package info.androidhive.slidingmenu;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fetches an RSS feed over HTTP and reads values out of its items.
 */
public class RSSReader {

	/**
	 * Returns the parsed feed, or null when the fetch or the parse fails.
	 */
	public Document getRSSFromServer(String url) {
		try {
			// This fetch blocks, so it must run off the main thread, where Android refuses network
			// calls.
			InputStream in = new URL(url).openStream();
			try {
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Every failure, network or XML, ends as null, so callers must check for it.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The text of the item's first element with that tag, or an empty string when it has none.
	 */
	public String getValue(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		// getElementsByTagName searches all descendants, not only direct children, and
		// getTextContent joins all their text.
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}
}
