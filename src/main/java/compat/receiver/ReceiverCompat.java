/*
 * Static helpers for registering broadcast receivers and starting foreground services.
 * Registration uses either the permission-based form or the flagged form, depending on whether the
 * not-exported flag is set and a permission was given.
 */
package compat.receiver;

import app.context.AppHelpers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

public abstract class ReceiverCompat
{

	/**
	 * 注册广播
	 *
	 * @param context 上下文
	 * @param receiver 广播接收器
	 * @param filter 过滤
	 * @param broadcastPermission 广播权限
	 * @param scheduler 调度结构
	 * @param flags 注册标志位
	 */
	public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags)
	{
		// With the not-exported flag set and no permission given, the receiver is protected by the
		// app's own permission instead of by the flag. For example, package com.x gives
		// com.x.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, and the app must hold it or a
		// RuntimeException is thrown.
		if((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null)
		{
			// 未指定权限时改用本应用的动态注册广播权限，并确认已在清单中声明
			String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
			if(AppHelpers.checkPermissionOpResult(context, permission) != PackageManager.PERMISSION_GRANTED)
			{
				throw new RuntimeException("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest");
			}
			return context.registerReceiver(receiver, filter, permission, scheduler);
		}
		else
		{
			// The mask keeps only RECEIVER_VISIBLE_TO_INSTANT_APPS, so RECEIVER_EXPORTED and
			// RECEIVER_NOT_EXPORTED never reach the platform call in this branch.
			return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
		}
	}

	public static ComponentName startForegroundCompat(Context context, Intent service)
	{
		// The service started this way must call startForeground within the platform's time limit
		// once it starts.
		return context.startForegroundService(service);
	}

}
