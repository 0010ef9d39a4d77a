/*
 * Builds one calendar slot item: coal labelled 1 in gray bold text, or an air stack on Saturdays.
 */
package advent.advent;

import java.util.Calendar;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemMaker {

    public ItemStack makeItems(){
        int dayofweek = new Timer().getWeekDay();
        ItemStack filler = new ItemStack(Material.AIR);
        int i;
        i = 1;
        // Since i is fixed at 1, the i < 24 test always passes, so only the current weekday from a
        // fresh Timer picks the branch.
        if(i < 24 && dayofweek != Calendar.SATURDAY){
            ItemStack nd = new ItemStack(Material.COAL);
            ItemMeta nm = nd.getItemMeta();
            nm.setDisplayName("§7§l" + i);
            nd.setItemMeta(nm);
            return nd;
        } else{
            return filler;
        }
    }
}
