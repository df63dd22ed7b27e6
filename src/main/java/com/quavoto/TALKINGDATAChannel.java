/*
 * Sends analytics events to the TalkingData SDK. The constructor registers an application-creation
 * hook that initializes the SDK with the app id from the property file, or "11" if the id is
 * missing. sendEvent then passes each event with a fixed value of 0.0 and a parameter map.
 */
package com.quavoto;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataSDK;
import com.quavoto.plugins.interfaces.ApplicationCycleAdapt;
import com.quavoto.plugins.interfaces.ChannelAdapt;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PropertyHelper;

import java.util.HashMap;

public class TALKINGDATAChannel extends ChannelAdapt{

    public TALKINGDATAChannel(){
        CycleManager.addApplicationCycle(new ApplicationCycleAdapt() {
            @Override
            public void onApplicationCreate(Context context) {
                TalkingDataSDK.init(context, PropertyHelper.getProperty(context).getProperty("td_appId","11"),
                        "play.google.com", "0");
            }
        });
    }

    @Override
    public void sendEvent(Context context,String eventName,Object value){
        LogHelper.printE("sendEvent,"+eventName+","+value);
        if(value!=null) {
            // value must be a HashMap<String, Object>; any other type fails this cast with a
            // ClassCastException. PluginAPI.sendEvent passes either such a map or null.
            TalkingDataSDK.onEvent(context,eventName,0.0, (HashMap<String, Object>) value);
        } else {
            // A null value becomes an empty map, so the SDK always receives a map.
            TalkingDataSDK.onEvent(context,eventName,0.0, new HashMap<String, Object>());
        }
        LogHelper.printE("sendEventEnd");
    }

}
