/*
 * Adapts a list of Comment score rows to a ListView, showing each row's three opponent scores and
 * the player's own score in the list_row layout. The list is held by reference, so getCount and
 * getView read the caller's list directly.
 */
package com.galroza.badam_sati;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class LazyAdapter extends BaseAdapter 
{
	
	private ArrayList<Comment> _data;
	Context _c;

	public LazyAdapter(Context context, ArrayList<Comment> positions){
		 _data = positions;
		 _c = context;
	}

	public int getCount() 
	{
		return _data.size();
	}
	
	public Object getItem(int position)
	{
		return _data.get(position);
	}

	public long getItemId(int position) 
	{
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View v = convertView;
		// Inflates a row only when no recycled view is passed in; a recycled row has all four
		// texts overwritten below.
		if (v == null) 
		{
			LayoutInflater vi = (LayoutInflater)_c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.list_row, null);
		}

		TextView op1score = (TextView)v.findViewById(R.id.oponent1score);
		TextView op2score = (TextView)v.findViewById(R.id.oponent2score);
		TextView op3score = (TextView)v.findViewById(R.id.oponent3score);
		TextView op4score = (TextView)v.findViewById(R.id.playerscore);
		Comment msg = _data.get(position);
		// Concatenating with "" yields a String, so setText takes text rather than a resource id.
		op1score.setText(""+msg.getP1score());
		op2score.setText(""+msg.getP2score());
		op3score.setText(""+msg.getP3score());
		op4score.setText(""+msg.getMyscore());
		return v;
	}
}
