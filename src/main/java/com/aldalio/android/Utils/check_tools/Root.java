package com.aldalio.android.Utils.check_tools;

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
     * Always reports not rooted, and the activity is not consulted.
     */
    public static boolean isRooted(Activity activity) {
        return false;
    }
}
