/*
 * Process-wide cache that reads the default Google Sign-In account from the
 * "com.google.android.gms.signin" SharedPreferences file. getInstance lazily creates a single
 * instance under a static lock. getDefaultAccount first reads the key stored under
 * "defaultGoogleSignInAccount". It then reads the JSON stored under "googleSignInAccount:<key>"
 * and hands it to GoogleSignInAccount.zab. Each preferences read holds a per-instance lock. A
 * missing value, an empty key or JSON that throws JSONException all yield null.
 */
package googlesignin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;

import org.json.JSONException;

public class GoogleSignInCache {

	private static final Lock instanceLock = new ReentrantLock();
	@GuardedBy("sLk")
	private static GoogleSignInCache cachedAccount;
	private final Lock prefsLock = new ReentrantLock();
	@GuardedBy("mLk")
	private final SharedPreferences prefs;

	private GoogleSignInCache(Context context) {
		this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
	}

	/**
	 * Only the application context is kept, so the cache does not hold on to an Activity. Later
	 * calls return the first instance whatever context they pass.
	 */
	public static GoogleSignInCache getInstance(Context context) {
		Preconditions.checkNotNull(context);
		instanceLock.lock();

		GoogleSignInCache instance;
		try {
			if (cachedAccount == null) {
				cachedAccount = new GoogleSignInCache(context.getApplicationContext());
			}

			instance = cachedAccount;
		} finally {
			instanceLock.unlock();
		}

		return instance;
	}

	@Nullable
	private final GoogleSignInAccount getAccountFromKey(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		} else {
			String json = this.readValue(buildKey("googleSignInAccount", key));
			if (json != null) {
				try {
					// A JSONException from zab is swallowed and reported as no account.
					return GoogleSignInAccount.zab(json);
				} catch (JSONException e) {
					return null;
				}
			} else {
				return null;
			}
		}
	}

	@Nullable
	private final String readValue(String key) {
		this.prefsLock.lock();

		String value;
		try {
			value = this.prefs.getString(key, null);
		} finally {
			this.prefsLock.unlock();
		}

		return value;
	}

	@Nullable
	public GoogleSignInAccount getDefaultAccount() {
		return this.getAccountFromKey(this.readValue("defaultGoogleSignInAccount"));
	}

	// Joins both parts as "keyStem:secondItem"
	private static String buildKey(String keyStem, String secondItem) {
		// String.valueOf turns a null part into "null", matching what append writes, so the
		// capacity stays exact. E.g. ("googleSignInAccount", "x") sizes 19+1+1=21.
		int stemLength = String.valueOf(keyStem).length();
		int keyStemLength = stemLength + 1;
		int secondLength = String.valueOf(secondItem).length();
		StringBuilder key = new StringBuilder(keyStemLength + secondLength);
		key.append(keyStem).append(":").append(secondItem);
		return key.toString();
	}
}
