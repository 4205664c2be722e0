package com.prinedor.variousoddities.item.inscriptions;

/** What an inscription changes in the creature hatched from the egg */
public enum EnumInscriptionType
{
	ADD_AI;
}
