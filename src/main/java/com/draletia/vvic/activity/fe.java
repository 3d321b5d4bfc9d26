package com.draletia.vvic.activity;
