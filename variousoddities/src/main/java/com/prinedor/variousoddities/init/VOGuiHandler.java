/*
 * Maps GUI IDs to the objects Forge opens: a screen on the client and a container, or null, on the
 * server. Both public methods delegate to getGuiElement with their Side, so the code for one ID
 * builds both halves from the same x, y and z, which per ID carry an entity ID, an EnumHand
 * ordinal or a block position. Where the server returns null, only the client screen is built. Any
 * path that breaks out of the outer switch, including an unknown ID, ends in a warning and a null
 * result.
 */
package com.prinedor.variousoddities.init;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.block.BlockMimicChest;
import com.prinedor.variousoddities.client.gui.GuiActiveSpells;
import com.prinedor.variousoddities.client.gui.GuiCR;
import com.prinedor.variousoddities.client.gui.GuiClock;
import com.prinedor.variousoddities.client.gui.GuiConfigurableMobSettings;
import com.prinedor.variousoddities.client.gui.GuiLimMerchantTrading;
import com.prinedor.variousoddities.client.gui.GuiMimic;
import com.prinedor.variousoddities.client.gui.GuiMixer;
import com.prinedor.variousoddities.client.gui.GuiMount;
import com.prinedor.variousoddities.client.gui.GuiPact;
import com.prinedor.variousoddities.client.gui.GuiPatron;
import com.prinedor.variousoddities.client.gui.GuiPetrified;
import com.prinedor.variousoddities.client.gui.GuiPot;
import com.prinedor.variousoddities.client.gui.GuiRegenerator;
import com.prinedor.variousoddities.client.gui.GuiSatchel;
import com.prinedor.variousoddities.client.gui.GuiScreenCorpse;
import com.prinedor.variousoddities.client.gui.GuiScreenPactStart;
import com.prinedor.variousoddities.client.gui.GuiScreenScroll;
import com.prinedor.variousoddities.client.gui.GuiScreenTimer;
import com.prinedor.variousoddities.client.gui.GuiWorldGuard;
import com.prinedor.variousoddities.client.gui.inscribing.GuiInkPaper;
import com.prinedor.variousoddities.client.gui.inscribing.GuiInkTable;
import com.prinedor.variousoddities.client.gui.journal.GuiScreenJournalIndex;
import com.prinedor.variousoddities.client.gui.spell.GuiScreenSpellPlaneShift;
import com.prinedor.variousoddities.client.gui.spell.GuiScreenSpellTeleport;
import com.prinedor.variousoddities.entity.EntityCorpse;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.entity.AbstractMount;
import com.prinedor.variousoddities.entity.EntityGryphon;
import com.prinedor.variousoddities.entity.IConfigurableMob;
import com.prinedor.variousoddities.entity.mount.EntityWarg;
import com.prinedor.variousoddities.entity.passive.EntityLimMerchant;
import com.prinedor.variousoddities.inventory.container.ContainerCoinage;
import com.prinedor.variousoddities.inventory.container.ContainerConfigurableMobBase;
import com.prinedor.variousoddities.inventory.container.ContainerCorpse;
import com.prinedor.variousoddities.inventory.container.ContainerInkPaper;
import com.prinedor.variousoddities.inventory.container.ContainerInkTable;
import com.prinedor.variousoddities.inventory.container.ContainerMimicChest;
import com.prinedor.variousoddities.inventory.container.ContainerMount;
import com.prinedor.variousoddities.inventory.container.ContainerPatron;
import com.prinedor.variousoddities.inventory.container.ContainerPot;
import com.prinedor.variousoddities.inventory.ContainerTimer;
import com.prinedor.variousoddities.item.ItemSatchel;
import com.prinedor.variousoddities.tileentity.TileEntityClock;
import com.prinedor.variousoddities.tileentity.TileEntityInkTable;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;
import com.prinedor.variousoddities.tileentity.TileEntityMixer;
import com.prinedor.variousoddities.tileentity.TileEntityPot;
import com.prinedor.variousoddities.tileentity.TileEntityRegenerator;
import com.prinedor.variousoddities.tileentity.TileEntityWorldGuard;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;

public class VOGuiHandler implements IGuiHandler {
    /**
     * Server half: returns a container, or null for IDs whose screen has no container.
     */
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return this.getGuiElement(ID, player, world, x, y, z, Side.SERVER);
    }

    /**
     * Client half: returns the screen, which for container-backed IDs wraps a container built the
     * same way as the server's.
     */
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return this.getGuiElement(ID, player, world, x, y, z, Side.CLIENT);
    }

    /**
     * Most IDs return from inside their side switch, so control leaves before the next case; IDs
     * with no listed case, such as 24, reach default.
     */
    private Object getGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z, Side side) {
        switch (ID) {
            case 0:
                switch (side) {
                    case CLIENT:
                        // A position of (x, 0, 0) means x is the ID of a mimic entity; any other y
                        // or z is read as the block position of a mimic chest, e.g. (57, 0, 0)
                        // targets entity 57 while (57, 64, 0) targets the chest block at that
                        // spot.
                        if (y == 0 && z == 0) {
                            Entity theEntity = world.func_73045_a(x);
                            if (theEntity != null && theEntity instanceof EntityMimic) {
                                return new GuiMimic(player, (EntityMimic)theEntity);
                            }
                        } else {
                            BlockPos position = new BlockPos(x, y, z);
                            IBlockState blockAtPos = world.func_180495_p(position);
                            if (blockAtPos != null && blockAtPos.func_177230_c() instanceof BlockMimicChest) {
                                TileEntityMimicChest theTile = (TileEntityMimicChest)world.func_175625_s(position);
                                // The screen wraps the chest tile's container for this player, the
                                // same kind of object the server branch returns.
                                return new GuiMimic(theTile.getContainer(player));
                            }
                        }
                        // A missing mimic or a block that is not a mimic chest leads to the final
                        // warning.
                        break;
                    case SERVER:
                        if (y == 0 && z == 0) {
                            Entity theEntity = world.func_73045_a(x);
                            if (theEntity instanceof EntityMimic) {
                                // For a mimic entity the server builds ContainerMimicChest
                                // directly instead of asking a tile for it.
                                return new ContainerMimicChest(player, (EntityMimic)theEntity);
                            }
                        } else {
                            BlockPos position = new BlockPos(x, y, z);
                            IBlockState blockAtPos = world.func_180495_p(position);
                            if (blockAtPos != null && blockAtPos.func_177230_c() instanceof BlockMimicChest) {
                                return ((TileEntityMimicChest)world.func_175625_s(position)).getContainer(player);
                            }
                        }
                }
                break;
            case 1:
                switch (side) {
                    case CLIENT:
                        // x is the gryphon's entity ID. Both Side values return, so control never
                        // falls into case 6.
                        return new GuiMount(player.field_71071_by, (EntityGryphon)world.func_73045_a(x));
                    case SERVER:
                        // The server container takes any AbstractMount, while the client screen
                        // casts to EntityGryphon.
                        return new ContainerMount((AbstractMount)world.func_73045_a(x), player);
                }
            case 6:
                switch (side) {
                    case CLIENT:
                        // Same as case 1, except the entity must be an EntityWarg.
                        return new GuiMount(player.field_71071_by, (EntityWarg)world.func_73045_a(x));
                    case SERVER:
                        return new ContainerMount((EntityWarg)world.func_73045_a(x), player);
                }
            case 2:
                switch (side) {
                    case CLIENT:
                        // Both halves are built from the stack returned by
                        // player.func_184614_ca(), which ItemSatchel turns into the server
                        // container.
                        return new GuiSatchel(player.field_71071_by, player.func_184614_ca());
                    case SERVER:
                        return ItemSatchel.getContainer(player.func_184614_ca(), player);
                }
            case 3:
                switch (side) {
                    case CLIENT:
                        // Here x carries an EnumHand ordinal, so it must be 0 or 1 or the array
                        // lookup throws.
                        return new GuiScreenTimer(player, player.func_184614_ca(), EnumHand.values()[x]);
                    case SERVER:
                        // An empty container lets the server open the timer as well.
                        return new ContainerTimer();
                }
            case 4:
                // The null check covers an entity ID with no loaded entity; the cast expects x to
                // name a merchant.
                EntityLimMerchant merchant = (EntityLimMerchant)world.func_73045_a(x);
                if (merchant == null) {
                    break;
                }
                switch (side) {
                    case CLIENT:
                        // Screen and container both receive the world alongside the merchant and
                        // the player's inventory.
                        return new GuiLimMerchantTrading(player.field_71071_by, merchant, world);
                    case SERVER:
                        return new ContainerCoinage(player.field_71071_by, merchant, world);
                }
            case 5:
                switch (side) {
                    case CLIENT:
                        // The journal is screen-only, so the server returns null.
                        return new GuiScreenJournalIndex(player);
                    case SERVER:
                        return null;
                }
            case 7:
                switch (side) {
                    case CLIENT:
                        // As with the timer, x is an EnumHand ordinal, used both to fetch the held
                        // stack and to tell the scroll screen which hand holds it.
                        return new GuiScreenScroll(player, player.func_184586_b(EnumHand.values()[x]), EnumHand.values()[x]);
                    case SERVER:
                        return null;
                }
            case 8:
                // Built before the side switch from the player's inventory and the block position,
                // with no tile lookup; the client screen wraps the instance built here.
                ContainerInkPaper inkPaperContainer = new ContainerInkPaper(player.field_71071_by, world, new BlockPos(x, y, z));
                switch (side) {
                    case CLIENT:
                        return new GuiInkPaper(player, inkPaperContainer);
                    case SERVER:
                        return inkPaperContainer;
                }
            case 9:
                // The tile at the block position is shared by the container and, on the client,
                // the screen.
                TileEntityInkTable inkTable = (TileEntityInkTable)world.func_175625_s(new BlockPos(x, y, z));
                ContainerInkTable inkTableContainer = new ContainerInkTable(player.field_71071_by, inkTable);
                switch (side) {
                    case CLIENT:
                        return new GuiInkTable(player, inkTableContainer, inkTable);
                    case SERVER:
                        return inkTableContainer;
                }
            case 10:
                TileEntityMixer mixer = (TileEntityMixer)world.func_175625_s(new BlockPos(x, y, z));
                switch (side) {
                    case CLIENT:
                        return new GuiMixer(player.field_71071_by, mixer);
                    case SERVER:
                        // The mixer tile makes its own container on the server, while the client
                        // screen takes the tile directly.
                        return mixer.getContainer(player.field_71071_by);
                    default:
                        break;
                }
            case 11:
                switch (side) {
                    case CLIENT:
                        // x is the teleport spell's entity ID; if no such entity is loaded, the
                        // case logs its own warning and then the final one as well.
                        EntitySpell spell = (EntitySpell)world.func_73045_a(x);
                        if (spell != null) {
                            return new GuiScreenSpellTeleport(player, spell);
                        }
                        VariousOddities.log.warn("Failed to find spell for GUI");
                        break;
                    case SERVER:
                        return null;
                }
                break;
            case 13:
                switch (side) {
                    case CLIENT:
                        // A screen-only petrified view with no server container.
                        return new GuiPetrified(player);
                    case SERVER:
                        return null;
                }
            case 14:
                switch (side) {
                    case CLIENT:
                        // The statue spell turns its caster to stone, so it shows the petrified screen.
                        return new GuiPetrified(player);
                    case SERVER:
                        return null;
                }
            case 15:
                // Cases 15 to 18 look up the tile at the block position; only the pot also gets a
                // server container, the others return null there.
                TileEntityPot pot = (TileEntityPot)world.func_175625_s(new BlockPos(x, y, z));
                switch (side) {
                    case CLIENT:
                        return new GuiPot(player.field_71071_by, pot);
                    case SERVER:
                        return new ContainerPot(player.field_71071_by, pot);
                }
            case 16:
                TileEntityWorldGuard guard = (TileEntityWorldGuard)world.func_175625_s(new BlockPos(x, y, z));
                switch (side) {
                    case CLIENT:
                        return new GuiWorldGuard(player, guard);
                    case SERVER:
                        return null;
                }
            case 17:
                TileEntityClock clock = (TileEntityClock)world.func_175625_s(new BlockPos(x, y, z));
                switch (side) {
                    case CLIENT:
                        return new GuiClock(clock);
                    case SERVER:
                        return null;
                }
            case 18:
                TileEntityRegenerator regenerator = (TileEntityRegenerator)world.func_175625_s(new BlockPos(x, y, z));
                switch (side) {
                    case CLIENT:
                        return new GuiRegenerator(player, regenerator);
                    case SERVER:
                        return null;
                }
            case 19:
                switch (side) {
                    case CLIENT:
                        // Same lookup and double warning as case 11, for the plane shift spell
                        // screen.
                        EntitySpell spell = (EntitySpell)world.func_73045_a(x);
                        if (spell != null) {
                            return new GuiScreenSpellPlaneShift(player, spell);
                        }
                        VariousOddities.log.warn("Failed to find spell for GUI");
                        break;
                    case SERVER:
                        return null;
                }
                break;
            case 20:
                switch (side) {
                    case CLIENT:
                        // x is an EnumHand ordinal; an empty stack in that hand opens nothing and
                        // reaches the final warning.
                        ItemStack heldStack = player.func_184586_b(EnumHand.values()[x]);
                        if (!heldStack.func_190926_b()) {
                            return new GuiScreenPactStart(player, heldStack);
                        }
                        break;
                    case SERVER:
                        return null;
                }
                break;
            case 12:
                // x is the corpse's entity ID; the server container holds corpse.getContents()
                // rather than the corpse itself.
                EntityCorpse corpse = (EntityCorpse)world.func_73045_a(x);
                if (corpse == null) {
                    break;
                }
                switch (side) {
                    case CLIENT:
                        return new GuiScreenCorpse(player, corpse);
                    case SERVER:
                        return new ContainerCorpse(player.field_71071_by, corpse.getContents());
                }
                break;
            case 21:
                switch (side) {
                    case CLIENT:
                        // The CR and pact screens in cases 21 and 22 are client-only, so the
                        // server returns null.
                        return new GuiCR(player);
                    case SERVER:
                        return null;
                }
                break;
            case 22:
                switch (side) {
                    case CLIENT:
                        return new GuiPact(player);
                    case SERVER:
                        return null;
                }
                break;
            case 23:
                // x is the mob's entity ID, see IConfigurableMob.openGUI.
                Entity mob = world.func_73045_a(x);
                // An instanceof test rather than a cast, so a missing entity or one of another
                // type breaks to the warning instead of throwing.
                if (!(mob instanceof IConfigurableMob)) {
                    break;
                }
                ContainerConfigurableMobBase mobContainer = new ContainerConfigurableMobBase(player.field_71071_by, mob);
                // One container instance is built per call and either returned as is or wrapped by
                // the client screen.
                return side == Side.CLIENT ? new GuiConfigurableMobSettings(player, mob, mobContainer) : mobContainer;
            case 25:
                // x is the patron's entity ID, see EntityPatronKirin.openGUI.
                Entity patron = world.func_73045_a(x);
                if (!(patron instanceof EntityLiving)) {
                    break;
                }
                // The patron only needs to be an EntityLiving here; its container also receives
                // the world.
                ContainerPatron patronContainer = new ContainerPatron(player.field_71071_by, (EntityLiving)patron, world);
                return side == Side.CLIENT ? new GuiPatron(patronContainer, player, (EntityLiving)patron, world) : patronContainer;
            case 26:
                // The player's active spells, opened by KeyHandler.KEY_SPELLS.
                return side == Side.CLIENT ? new GuiActiveSpells(player) : null;
            default:
                break;
        }

        // Reached by IDs without a case and by cases that find nothing to open, such as a missing
        // entity or an empty hand.
        VariousOddities.log.warn("Failed to find " + side.name() + " GUI element! ID " + ID);
        return null;
    }
}
