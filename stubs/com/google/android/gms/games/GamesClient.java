// Stand-in for Google Play services' games client.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.HashMap;
import java.util.HashSet;

public class GamesClient extends GooglePlayServicesClient {
	public static final String EXTRA_INVITATION = "invitation";
	public final HashSet<String> mUnlockedAchievements = new HashSet<>();
	public final HashMap<String, Long> mBestScores = new HashMap<>();

	public GamesClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		super(context, callbacks, failedListener);
	}

	public void unlockAchievement(String id) {
		mUnlockedAchievements.add(id);
	}

	/**
	 * Keeps the higher score per board in memory, while the library sends each score to the
	 * server.
	 */
	public void submitScore(String leaderboardId, long score) {
		mBestScores.put(leaderboardId, Math.max(score, mBestScores.getOrDefault(leaderboardId, score)));
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return getAllLeaderboardsIntent().putExtra("leaderboardId", leaderboardId);
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public void signOut() {
		sAccountChosenFor = null;
	}
}
