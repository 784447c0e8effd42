/*
 * Receives battery-changed broadcasts and copies the level, scale, temperature, voltage and charge
 * status from each intent into its own fields. It then pushes any value that differs into the
 * shared BatteryMonitorContext. The context's getters hold the last reported values, so a
 * broadcast that repeats the same state changes nothing. When any value changes, one
 * EVENT_DID_BATTERY_CHANGE event is dispatched with an empty payload.
 */
package com.dorrelin.systemlib.battery.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import com.dorrelin.systemlib.BatteryMonitorContext;

public class BatteryBroadcastReceiver extends BroadcastReceiver{

  protected BatteryMonitorContext batteryMonitorContext;

  /**
   * These hold the raw values from the last broadcast and are overwritten on every receive, even
   * when no context is attached.
   */
  protected int level=0;
  protected int scale=0;
  protected int temperature=0;
  protected int voltage=0;
  protected boolean isCharging=false;
  protected boolean isFullCharged=false;

  public BatteryBroadcastReceiver(BatteryMonitorContext context){
    super();
    this.batteryMonitorContext = context;
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    this.level      = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    // A missing scale defaults to 100, so the level then already reads as a percentage.
    this.scale      = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    this.temperature= intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
    this.voltage    = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);

    int status      = intent.getIntExtra(BatteryManager.EXTRA_STATUS , -1);

    // A full battery also counts as charging, so isFullCharged being true always means isCharging
    // is true.
    this.isCharging = (
        status == BatteryManager.BATTERY_STATUS_CHARGING ||
        status == BatteryManager.BATTERY_STATUS_FULL
    );

    this.isFullCharged = (
        status == BatteryManager.BATTERY_STATUS_FULL
    );

    if(batteryMonitorContext!=null){

      boolean changeFlag = false;


      try {

        // The level is turned into a percentage in double arithmetic, so level 45 with scale 50
        // gives 90.0. A scale of 0 yields NaN or infinity instead of throwing.
        double l = (this.level*100.0/this.scale);

        // updating level
        if(this.batteryMonitorContext.getLevel() != l){

          this.batteryMonitorContext.setLevel(l);
          changeFlag = true;
        }

        // updating isCharging
        if(this.batteryMonitorContext.getIsCharging() != this.isCharging){

          this.batteryMonitorContext.setIsCharging(this.isCharging);
          changeFlag = true;
        }

        // updating isFullCharged
        if(this.batteryMonitorContext.getIsFullCharged() != this.isFullCharged){

          this.batteryMonitorContext.setIsFullCharged(this.isFullCharged);
          changeFlag = true;
        }

        // updating temperature
        if(this.batteryMonitorContext.getTemperature() != this.temperature){

          this.batteryMonitorContext.setTemperature(this.temperature);
          changeFlag = true;
        }

        // updating voltage
        if(this.batteryMonitorContext.getVoltage() != this.voltage){

          this.batteryMonitorContext.setVoltage(this.voltage);
          changeFlag = true;
        }

        // Changes are gathered first, so several updated values still raise one event.
        if(changeFlag){

          this.batteryMonitorContext.dispatchStatusEventAsync(BatteryMonitorContext.EVENT_DID_BATTERY_CHANGE,"");
        }
      }
      catch(IllegalArgumentException | IllegalStateException e){
        // Dispatch on a disposed context throws IllegalStateException; it is logged
        // here so a late broadcast does not crash the receiver.
        Log.e("BatteryBroadcastReceiver","context is not available anymore.");
      }
    }
  }
}
