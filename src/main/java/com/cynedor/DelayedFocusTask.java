package com.cynedor;

class DelayedFocusTask extends BackgroundTask
{

	private final FormPanel owner;

	DelayedFocusTask(FormPanel formPanel)
	{
		this.owner = formPanel;
	}

	public Object runInBackground()
	{
		try

		{
			Thread.sleep(500);
		}
		catch (InterruptedException e)
		{
		}

		return null;
	}

	public void onComplete()
	{
		owner.inputField.requestFocus();
	}

}
