package com.prinedor.variousoddities.block.hive;

/** Marks a functional hive block (pot, garden, ritual, egg), which creep spread cannot pass through */
public interface IHiveComponent
{
}
