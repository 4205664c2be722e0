package com.prinedor.variousoddities.item;

/** An item whose tooltip carries a line of info, "info.varodd:<item name>" */
public interface IItemHasInfo
{
}
