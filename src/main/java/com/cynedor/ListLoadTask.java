package com.cynedor;

import javax.swing.DefaultListModel;

class ListLoadTask extends BackgroundTask
{

	private final ListStore owner;

	ListLoadTask(ListStore listStore)
	{
		owner = listStore;
	}

	public Object runInBackground()
	{
		return owner.lookup((String) getArgument());
	}

	public void onComplete()
	{
		try

		{
			DefaultListModel model = (DefaultListModel) getResult();
			if (model != null)
				owner.setModel(model);
		}
		catch (Exception e)
		{
			Log.logger.debug(e, e);
		}

		owner.indicator.setActive(false);

	}
}
