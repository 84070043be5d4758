/*
 * Toggles an unlimited night vision effect on the player who runs /nightvision and reports each
 * change in chat.
 */
package net.fenvolix.core.commands;

import net.fenvolix.core.commands.handlers.CustomCommand;
import net.fenvolix.utils.F;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NightVisionCommand extends CustomCommand {

	@Override
	public String getName() {
		return "nightvision";
	}

	@Override
	public String getUsage() {
		return "/" + getName();
	}

	@Override
	public String getPermission() {
		return PERMISSION_BASE + getName();
	}

	@Override
	public boolean allowConsoleSender() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, String label, String[] args) {
		// The cast depends on allowConsoleSender returning false, which makes CmdExecutor turn the
		// console away before calling this.
		Player p = (Player) cs;
		
		if(p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
			p.removePotionEffect(PotionEffectType.NIGHT_VISION);
			F.msg(p, "{prefix}Nightvision has been disabled!");
			return true;
		}

		// Integer.MAX_VALUE ticks keeps the effect running indefinitely; amplifier 0 is the first
		// level.
		p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 0));
		F.msg(p, "{prefix}Nightvision has been enabled!");
		return true;
	}

}
