/*
 * Feeds an ExpandableListView from a list of header strings and a map from each header to its
 * child strings: a position is looked up in the headers, then its header is the key into the map.
 * Both collections are kept as given, so later changes in them show once the list is refreshed.
 * Group and child rows are plain one-line TextViews from one shared helper.
 */
package info.androidhive.slidingmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * The teams as groups and each team's players as its children.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private List<String> listDataHeader;
	/**
	 * Every header must be a key here; a header with no entry makes getChildrenCount and getChild
	 * throw NullPointerException.
	 */
	private HashMap<String, List<String>> listDataChild;

	public ExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
		this.inflater = LayoutInflater.from(context);
		this.listDataHeader = listDataHeader;
		this.listDataChild = listDataChild;
	}

	@Override
	public int getGroupCount() {
		return listDataHeader.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listDataHeader.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are bare positions, so child ids repeat from group to group; hasStableIds below
		// reports false to match.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return textRow(android.R.layout.simple_expandable_list_item_1, (String) getGroup(groupPosition), convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return textRow(android.R.layout.simple_list_item_1, (String) getChild(groupPosition, childPosition), convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private View textRow(int layout, String text, View convertView, ViewGroup parent) {
		// Both built-in layouts have a TextView as root, so the cast holds; a recycled view is
		// always of the same kind, as the list keeps group and child rows apart.
		TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
		row.setText(text);
		return row;
	}
}
