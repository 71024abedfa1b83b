/*
 * Runs a broadcast receiver on the context from AppContexts for the given IntentFilter. The
 * receiver stays registered while the manager is active or has listeners. setActive flips the flag
 * and re-evaluates registration. Subclasses implement onReceive, and notifyListeners fans each
 * event out to the listeners.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.core.AppContexts;
import app.core.ReceiverHost;

public abstract class ReceiverManager {

	protected final ReceiverHost handler;
	protected final Set listeners = new HashSet();

	private final IntentFilter filter;
	private final Context context;
	
	private ReceiverAdapter receiver = null;
	
	private volatile boolean active = false;
	
	protected ReceiverManager(ReceiverHost handler, IntentFilter filter, Context context) {
		this.handler = handler;
		this.filter = filter;
		this.context = AppContexts.getAppContext(context);
	}

	/** Keeps the receiver registered while active or while listeners exist. */
	private final void updateRegistration() {
		// The two conditions are complements, so at most one branch runs. The receiver null checks
		// stop a second registration or a second unregistration.
		if ((active || !listeners.isEmpty()) && receiver == null) {
			receiver = new ReceiverAdapter(this, null);
			context.registerReceiver(receiver, filter);
		}
		
		if (!active && listeners.isEmpty() && receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}
	
	public final synchronized void notifyListeners(Object event) {
		// Iterates over a copy, so listeners added or removed during onEvent don't disturb the
		// loop.
		Iterator it = new HashSet(listeners).iterator();
		
		while (it.hasNext()) {
			((ReceiverListener) it.next()).onEvent(event);
		}
	}
	
	protected abstract void onReceive(Context context, Intent intent);

	/**
	 * The flag is stored before updateRegistration reads it, all under the same lock.
	 */
	public final synchronized void setActive(boolean active) {
		this.active = active;
		updateRegistration();
	}

	public final synchronized boolean isRegistered() {
		return receiver != null;
	}
}
