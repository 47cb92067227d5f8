package com.cynedor;

import java.awt.Component;
import java.util.EventListener;

public interface RecordEventListener extends EventListener
{
	public void recordAdded( ProgressEvent evt );
	public void recordRemoved( ProgressEvent evt );
	public Component getComponent();
}
