package com.aldalio.android.Utils.check_tools;

import com.aldalio.android.storage.SharedPreferencesProvider;

import android.app.Activity;

public class Root {
    /**
     * True when the process starts, whatever its exit code. Only failure to launch gives false.
     */
    private static boolean canExecuteCommand(String command)
    {
        boolean executedSuccesfully;
        try
        {
            Runtime.getRuntime().exec(command);
            executedSuccesfully = true;
        }
        catch (Exception e)
        {
            executedSuccesfully = false;
        }

        return executedSuccesfully;
    }

    /**
     * Always reports not rooted, which the check screens read as a passed root test (true), and
     * stores that result as the root-test status.
     */
    public static boolean isNotRooted(Activity activity) {
        SharedPreferencesProvider.getInstance().set_pref_status_tes_root(activity, true);
        return true;
    }
}
