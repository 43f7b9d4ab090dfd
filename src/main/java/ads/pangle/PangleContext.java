/*
 * Carries the Application into the SDK config, where it is set as builder.f during initialisation.
 */
package ads.pangle;

import F2.K_2;

import android.app.Application;

public final class PangleContext extends K_2
{
	public final Application application;

	public PangleContext(Application application)
	{
		this.application = application;
	}
}
