// Stand-in for BatteryInfo of the JieLi jl_rcsp watch SDK (not served by any registry reachable here): the type
// the app's DevPowerMsg holds. The app reads none of its members.
package com.jieli.jl_rcsp.model.device;

public class BatteryInfo {
}
